/*
 * Adapts the module's no-argument provideView to a Factory. Each get calls the module again, and a
 * null view throws NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.parties.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView;

public final class PartiesModule_ProvideViewFactory implements Factory<PartiesView> {
  private final PartiesModule module;

  public PartiesModule_ProvideViewFactory(PartiesModule module) {
    this.module = module;
  }

  @Override
  public PartiesView get() {
    return provideView(module);
  }

  public static PartiesModule_ProvideViewFactory create(PartiesModule module) {
    return new PartiesModule_ProvideViewFactory(module);
  }

  /**
   * Static form with the same null check, callable without a factory object.
   */
  public static PartiesView provideView(PartiesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
