/*
 * Supplies a DetailHappeningView by calling the module's provideView with no arguments on each
 * get(). It throws NullPointerException with the stated message if the module returns null. The
 * constructor and create are equivalent ways to build it; the component uses create and caches the
 * result through DoubleCheck.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailHappeningModule_ProvideViewFactory implements Factory<DetailHappeningView> {
  private final DetailHappeningModule module;

  public DetailHappeningModule_ProvideViewFactory(DetailHappeningModule module) {
    this.module = module;
  }

  @Override
  public DetailHappeningView get() {
    return provideView(module);
  }

  public static DetailHappeningModule_ProvideViewFactory create(DetailHappeningModule module) {
    return new DetailHappeningModule_ProvideViewFactory(module);
  }

  public static DetailHappeningView provideView(DetailHappeningModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
