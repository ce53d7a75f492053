/*
 * Creates a MyDealsInteractor by passing preferences, the API service and a Realm, each from its
 * own provider, to MyDealsModule.provideInteractor. The instance get() resolves all three
 * providers on every call. The static provideInteractor serves callers that already hold the
 * values, and both paths share one null check.
 */
package develop.lets.craze.modules.myDeals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class MyDealsModule_ProvideInteractorFactory implements Factory<MyDealsInteractor> {
  private final MyDealsModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public MyDealsModule_ProvideInteractorFactory(MyDealsModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MyDealsInteractor get() {
    // Arguments are fetched left to right, so preferences are requested first. Nothing is stored
    // here, so repeated calls reach the module again unless the factory is wrapped, as
    // DaggerMyDealsComponent does with DoubleCheck.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static MyDealsModule_ProvideInteractorFactory create(MyDealsModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new MyDealsModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static MyDealsInteractor provideInteractor(MyDealsModule instance, PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // A null from the module becomes a NullPointerException with this message, so callers get
    // either a non-null interactor or an exception.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
