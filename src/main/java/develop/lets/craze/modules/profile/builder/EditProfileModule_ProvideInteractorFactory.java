/*
 * Creates the edit-profile interactor by calling the module's provideInteractor with preferences,
 * an API service and a Realm taken from three providers. get resolves all three providers and
 * calls the module again on every call. Any caching has to come from a wrapper such as the
 * DoubleCheck in the component. The static provideInteractor lets callers that already hold the
 * three values skip the providers.
 */
package develop.lets.craze.modules.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class EditProfileModule_ProvideInteractorFactory implements Factory<EditProfileInteractor> {
  private final EditProfileModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public EditProfileModule_ProvideInteractorFactory(EditProfileModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public EditProfileInteractor get() {
    // The providers are resolved in argument order: preferences, then the API service, then Realm.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static EditProfileModule_ProvideInteractorFactory create(EditProfileModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new EditProfileModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static EditProfileInteractor provideInteractor(EditProfileModule instance,
      PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // A null result from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
