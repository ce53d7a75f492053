/*
 * Dagger factory that gets a CityView from CityModule.provideView, which needs no other
 * dependencies. get() delegates to the static method on every call.
 */
package develop.lets.craze.modules.home.submodules.city.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.core.view.CityView;

public final class CityModule_ProvideViewFactory implements Factory<CityView> {
  private final CityModule module;

  public CityModule_ProvideViewFactory(CityModule module) {
    this.module = module;
  }

  @Override
  public CityView get() {
    return provideView(module);
  }

  public static CityModule_ProvideViewFactory create(CityModule module) {
    return new CityModule_ProvideViewFactory(module);
  }

  /**
   * A null view from the module is rejected with a NullPointerException rather than passed on.
   */
  public static CityView provideView(CityModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
