/*
 * Supplies the HelpView by calling HelpModule.provideView(). It keeps no result, so
 * DaggerHelpComponent wraps it in DoubleCheck to reuse one view.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView;

@SuppressWarnings("WeakerAccess")
public final class HelpModule_ProvideViewFactory implements Factory<HelpView> {
  private final HelpModule module;

  public HelpModule_ProvideViewFactory(HelpModule module) {
    this.module = module;
  }

  @Override
  public HelpView get() {
    return provideView(module);
  }

  public static HelpModule_ProvideViewFactory create(HelpModule module) {
    return new HelpModule_ProvideViewFactory(module);
  }

  public static HelpView provideView(HelpModule instance) {
    // A null view fails at once with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
