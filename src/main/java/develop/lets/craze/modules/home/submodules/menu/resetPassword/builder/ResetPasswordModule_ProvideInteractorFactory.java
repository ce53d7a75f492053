/*
 * Produces a ResetPasswordInteractor by passing an ApiService to
 * ResetPasswordModule.provideInteractor. get() pulls the ApiService from its provider on each
 * call, then hands it to the static provideInteractor helper, which also rejects a null result.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractor;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideInteractorFactory implements Factory<ResetPasswordInteractor> {
  private final ResetPasswordModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ResetPasswordModule_ProvideInteractorFactory(ResetPasswordModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // Builds a new interactor on each call; any caching comes from a wrapper such as DoubleCheck
    // in the component.
    return provideInteractor(module, apiServiceProvider.get());
  }

  public static ResetPasswordModule_ProvideInteractorFactory create(
      ResetPasswordModule module, Provider<ApiService> apiServiceProvider) {
    return new ResetPasswordModule_ProvideInteractorFactory(module, apiServiceProvider);
  }

  public static ResetPasswordInteractor provideInteractor(ResetPasswordModule instance,
      ApiService apiService) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
