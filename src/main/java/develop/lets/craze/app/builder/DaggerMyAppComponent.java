/*
 * Builds the app's dependency graph from a single MyAppModule. The Builder takes the module, and
 * the private constructor runs initialize(), which wraps each module factory in a caching
 * provider. Each getter then reads from its provider. Because of DoubleCheck, the first call to a
 * getter invokes the module's provide method, and every later call on the same component returns
 * that same object. So the auth, database, API, preferences, Realm and storage objects act as one
 * instance per component. build() fails unless myAppModule() was called first.
 */
package develop.lets.craze.app.builder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerMyAppComponent implements MyAppComponent {
  private Provider<FirebaseAuth> provideFirebaseAuthInstanceProvider;

  private Provider<FirebaseDatabase> provideFirebaseDBInstanceProvider;

  private Provider<ApiService> provideApiClientProvider;

  private Provider<PrefUtils> providePreferencesProvider;

  private Provider<Realm> provideRealmProvider;

  private Provider<FirebaseStorage> provideFireStoreProvider;

  private DaggerMyAppComponent(MyAppModule myAppModuleParam) {
    initialize(myAppModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory only stores the module, so no module method runs here. DoubleCheck.provider
   * defers the call until the first get() and caches its result, so the order in which the six
   * providers are created has no effect on when the module's methods run.
   */
  private void initialize(final MyAppModule myAppModuleParam) {
    this.provideFirebaseAuthInstanceProvider = DoubleCheck.provider(MyAppModule_ProvideFirebaseAuthInstanceFactory.create(myAppModuleParam));
    this.provideFirebaseDBInstanceProvider = DoubleCheck.provider(MyAppModule_ProvideFirebaseDBInstanceFactory.create(myAppModuleParam));
    this.provideApiClientProvider = DoubleCheck.provider(MyAppModule_ProvideApiClientFactory.create(myAppModuleParam));
    this.providePreferencesProvider = DoubleCheck.provider(MyAppModule_ProvidePreferencesFactory.create(myAppModuleParam));
    this.provideRealmProvider = DoubleCheck.provider(MyAppModule_ProvideRealmFactory.create(myAppModuleParam));
    this.provideFireStoreProvider = DoubleCheck.provider(MyAppModule_ProvideFireStoreFactory.create(myAppModuleParam));
  }

  @Override
  public FirebaseAuth getFirebaseAuthInstance() {
    return provideFirebaseAuthInstanceProvider.get();
  }

  @Override
  public FirebaseDatabase getFirebaseDBInstance() {
    return provideFirebaseDBInstanceProvider.get();
  }

  @Override
  public ApiService getApiServiceInstance() {
    return provideApiClientProvider.get();
  }

  @Override
  public PrefUtils getPreferencesInstance() {
    return providePreferencesProvider.get();
  }

  @Override
  public Realm getRealmInstance() {
    return provideRealmProvider.get();
  }

  @Override
  public FirebaseStorage getFireStoreInstance() {
    return provideFireStoreProvider.get();
  }

  public static final class Builder {
    private MyAppModule myAppModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with an exception, instead of surfacing later inside build().
     * Calling this twice keeps the last module given.
     */
    public Builder myAppModule(MyAppModule myAppModule) {
      this.myAppModule = Preconditions.checkNotNull(myAppModule);
      return this;
    }

    /**
     * Throws if myAppModule(...) was never called, because every provider built in initialize()
     * needs the module.
     */
    public MyAppComponent build() {
      Preconditions.checkBuilderRequirement(myAppModule, MyAppModule.class);
      return new DaggerMyAppComponent(myAppModule);
    }
  }
}
