/*
 * Builds the AuthLayoutInteractor by taking a FirebaseAuth, PrefUtils, ApiService and Realm from
 * four providers and passing them to AuthLayoutModule.provideInteractor. The instance get() path
 * resolves the providers when it is called. The static provideInteractor lets a caller pass values
 * it already holds. Both paths go through the same null check, so if the module method returns
 * null, the caller gets a NullPointerException instead of a null interactor.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class AuthLayoutModule_ProvideInteractorFactory implements Factory<AuthLayoutInteractor> {
  private final AuthLayoutModule module;

  private final Provider<FirebaseAuth> firebaseAuthInstanceProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public AuthLayoutModule_ProvideInteractorFactory(AuthLayoutModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.firebaseAuthInstanceProvider = firebaseAuthInstanceProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Each call asks all four providers for a value, in the order Firebase, preferences, API, Realm,
   * and calls the module again. Any caching must come from a wrapper such as DoubleCheck around
   * this factory.
   */
  @Override
  public AuthLayoutInteractor get() {
    return provideInteractor(module, firebaseAuthInstanceProvider.get(), prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static AuthLayoutModule_ProvideInteractorFactory create(AuthLayoutModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new AuthLayoutModule_ProvideInteractorFactory(module, firebaseAuthInstanceProvider, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static AuthLayoutInteractor provideInteractor(AuthLayoutModule instance,
      FirebaseAuth firebaseAuth, PrefUtils prefUtils, ApiService apiService, Realm realm) {
    return Preconditions.checkNotNull(instance.provideInteractor(firebaseAuth, prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
