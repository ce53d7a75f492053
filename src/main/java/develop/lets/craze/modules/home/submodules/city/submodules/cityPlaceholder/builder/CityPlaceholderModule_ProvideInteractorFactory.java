/*
 * Adapts the module's interactor method to Dagger's Factory interface. On each get call it pulls a
 * PrefUtils from the injected provider and passes it, with the held module, to the static
 * provideInteractor, which rejects a null result. The static create and provideInteractor let a
 * component wire or call this step without building an instance first.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.CityPlaceholderInteractor;

import javax.inject.Provider;

public final class CityPlaceholderModule_ProvideInteractorFactory implements Factory<CityPlaceholderInteractor> {
  private final CityPlaceholderModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  public CityPlaceholderModule_ProvideInteractorFactory(CityPlaceholderModule module,
      Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public CityPlaceholderInteractor get() {
    return provideInteractor(module, prefUtilsProvider.get());
  }

  public static CityPlaceholderModule_ProvideInteractorFactory create(CityPlaceholderModule module,
      Provider<PrefUtils> prefUtilsProvider) {
    return new CityPlaceholderModule_ProvideInteractorFactory(module, prefUtilsProvider);
  }

  public static CityPlaceholderInteractor provideInteractor(CityPlaceholderModule instance,
      PrefUtils prefUtils) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // missing interactor fails here rather than later in whatever consumes it.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
