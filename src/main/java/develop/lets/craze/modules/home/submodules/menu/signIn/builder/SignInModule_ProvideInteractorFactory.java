/*
 * Produces a SignInInteractor by passing FirebaseAuth, PrefUtils and ApiService to
 * SignInModule.provideInteractor. Each dependency is a Provider fixed at construction. get() reads
 * all three on every call and hands them to the static provideInteractor helper, which also
 * rejects a null result.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.SignInInteractor;

import javax.inject.Provider;

public final class SignInModule_ProvideInteractorFactory implements Factory<SignInInteractor> {
  private final SignInModule module;

  private final Provider<FirebaseAuth> firebaseAuthInstanceProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SignInModule_ProvideInteractorFactory(SignInModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.firebaseAuthInstanceProvider = firebaseAuthInstanceProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignInInteractor get() {
    // Java evaluates arguments left to right, so FirebaseAuth is fetched first, then PrefUtils,
    // then ApiService; an exception from an earlier provider stops the later ones from being
    // asked. Nothing is cached here, so every call builds a new interactor unless a caching
    // wrapper sits above this factory.
    return provideInteractor(module, firebaseAuthInstanceProvider.get(), prefUtilsProvider.get(), apiServiceProvider.get());
  }

  public static SignInModule_ProvideInteractorFactory create(SignInModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SignInModule_ProvideInteractorFactory(module, firebaseAuthInstanceProvider, prefUtilsProvider, apiServiceProvider);
  }

  public static SignInInteractor provideInteractor(SignInModule instance, FirebaseAuth firebaseAuth,
      PrefUtils prefUtils, ApiService apiService) {
    // The module's result is checked, and null throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(firebaseAuth, prefUtils, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
