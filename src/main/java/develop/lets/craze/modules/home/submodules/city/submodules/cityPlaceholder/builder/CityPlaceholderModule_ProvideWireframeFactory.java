/*
 * Exposes the module's provideWireframe method as a Factory that needs only the module. get calls
 * the static provideWireframe, which forwards to the module and rejects a null result with
 * NullPointerException. No instance is kept here, so sharing one wireframe relies on the caller
 * wrapping this factory, as the component does with DoubleCheck.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.CityPlaceholderWireframe;

public final class CityPlaceholderModule_ProvideWireframeFactory implements Factory<CityPlaceholderWireframe> {
  private final CityPlaceholderModule module;

  public CityPlaceholderModule_ProvideWireframeFactory(CityPlaceholderModule module) {
    this.module = module;
  }

  @Override
  public CityPlaceholderWireframe get() {
    return provideWireframe(module);
  }

  public static CityPlaceholderModule_ProvideWireframeFactory create(CityPlaceholderModule module) {
    return new CityPlaceholderModule_ProvideWireframeFactory(module);
  }

  public static CityPlaceholderWireframe provideWireframe(CityPlaceholderModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
