/*
 * Creates a HelpInteractor by handing an ApiService and a PrefUtils to
 * HelpModule.provideInteractor. DaggerHelpComponent builds it through create() and wraps it in
 * DoubleCheck, so within one component its get() runs only once.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractor;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HelpModule_ProvideInteractorFactory implements Factory<HelpInteractor> {
  private final HelpModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  public HelpModule_ProvideInteractorFactory(HelpModule module, Provider<ApiService> apiServiceProvider, Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public HelpInteractor get() {
    // Both providers are asked afresh on every call and no result is kept here; any caching is
    // left to the caller.
    return provideInteractor(module, apiServiceProvider.get(), prefUtilsProvider.get());
  }

  public static HelpModule_ProvideInteractorFactory create(HelpModule module, Provider<ApiService> apiServiceProvider, Provider<PrefUtils> prefUtilsProvider) {
    return new HelpModule_ProvideInteractorFactory(module, apiServiceProvider, prefUtilsProvider);
  }

  public static HelpInteractor provideInteractor(HelpModule instance, ApiService apiService, PrefUtils prefUtils) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService, prefUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
