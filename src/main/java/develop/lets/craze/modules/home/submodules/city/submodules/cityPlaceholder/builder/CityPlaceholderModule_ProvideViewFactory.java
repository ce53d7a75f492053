/*
 * Wraps the module's no-argument provideView method as a Factory with no dependencies. get
 * delegates to the static provideView, which calls the module and throws NullPointerException if
 * it returns null. Nothing is cached here, so each get reaches the module again unless a caller
 * wraps this factory, as the component does with DoubleCheck.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView;

public final class CityPlaceholderModule_ProvideViewFactory implements Factory<CityPlaceholderView> {
  private final CityPlaceholderModule module;

  public CityPlaceholderModule_ProvideViewFactory(CityPlaceholderModule module) {
    this.module = module;
  }

  @Override
  public CityPlaceholderView get() {
    return provideView(module);
  }

  public static CityPlaceholderModule_ProvideViewFactory create(CityPlaceholderModule module) {
    return new CityPlaceholderModule_ProvideViewFactory(module);
  }

  public static CityPlaceholderView provideView(CityPlaceholderModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
