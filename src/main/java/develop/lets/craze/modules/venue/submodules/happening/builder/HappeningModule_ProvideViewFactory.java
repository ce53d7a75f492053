/*
 * Supplies a HappeningView by calling HappeningModule.provideView on every get, with no caching of
 * its own. If the module returns null, it throws NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView;

public final class HappeningModule_ProvideViewFactory implements Factory<HappeningView> {
  private final HappeningModule module;

  public HappeningModule_ProvideViewFactory(HappeningModule module) {
    this.module = module;
  }

  @Override
  public HappeningView get() {
    return provideView(module);
  }

  public static HappeningModule_ProvideViewFactory create(HappeningModule module) {
    return new HappeningModule_ProvideViewFactory(module);
  }

  /**
   * Static form, used by get, that works with any module instance without building a factory.
   */
  public static HappeningView provideView(HappeningModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
