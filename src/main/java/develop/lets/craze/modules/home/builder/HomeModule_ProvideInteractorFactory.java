/*
 * Produces a HomeInteractor by asking the home module to build one from five services. The
 * constructor only stores the module and the providers. Each get takes a value from every provider
 * in a fixed order (preferences, API service, database, auth, Realm). It passes them to the static
 * provideInteractor, which rejects a null result. The component wraps this factory in DoubleCheck,
 * so this class does no caching of its own.
 */
package develop.lets.craze.modules.home.builder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.core.interactor.HomeInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class HomeModule_ProvideInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FirebaseDatabase> firebaseDbInstanceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<Realm> realmProvider;

  public HomeModule_ProvideInteractorFactory(
      HomeModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FirebaseDatabase> firebaseDbInstanceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.firebaseDbInstanceProvider = firebaseDbInstanceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Each call builds a new interactor. All five providers are invoked on every call, whichever of
   * the values the module actually uses.
   */
  @Override
  public HomeInteractor get() {
    return provideInteractor(
        module,
        prefUtilsProvider.get(),
        apiServiceProvider.get(),
        firebaseDbInstanceProvider.get(),
        firebaseAuthProvider.get(),
        realmProvider.get());
  }

  /**
   * Only stores the arguments, so no provider is called and nothing is checked until get runs.
   */
  public static HomeModule_ProvideInteractorFactory create(
      HomeModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FirebaseDatabase> firebaseDbInstanceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Realm> realmProvider) {
    return new HomeModule_ProvideInteractorFactory(
        module,
        prefUtilsProvider,
        apiServiceProvider,
        firebaseDbInstanceProvider,
        firebaseAuthProvider,
        realmProvider);
  }

  /**
   * Static, so the module method can be run without a factory instance. If the module returns
   * null, this throws a NullPointerException carrying the given message instead of returning it.
   */
  public static HomeInteractor provideInteractor(
      HomeModule instance, PrefUtils prefUtils, ApiService apiService, FirebaseDatabase firebaseDB, FirebaseAuth firebaseAuth, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, firebaseDB, firebaseAuth, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
