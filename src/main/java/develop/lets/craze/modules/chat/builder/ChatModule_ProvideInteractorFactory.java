/*
 * Builds a ChatInteractor for Dagger. It takes a PrefUtils, ApiService, Realm, FirebaseDatabase
 * and FirebaseStorage from five providers and passes them to ChatModule.provideInteractor. Callers
 * can use the instance get(), or the static create and provideInteractor methods. get() asks every
 * provider for a fresh value on each call, so any single-instance behaviour must come from the
 * caller, as DaggerChatComponent does with DoubleCheck. A null from the module is turned into a
 * NullPointerException instead of being handed on.
 */
package develop.lets.craze.modules.chat.builder;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.chat.core.interactor.ChatInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class ChatModule_ProvideInteractorFactory implements Factory<ChatInteractor> {
  private final ChatModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<FirebaseDatabase> firebaseDbInstanceProvider;

  /**
   * Supplies the FirebaseStorage value that goes in as the last argument of provideInteractor.
   */
  private final Provider<FirebaseStorage> firestoreProvider;

  public ChatModule_ProvideInteractorFactory(
      ChatModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider,
      Provider<FirebaseDatabase> firebaseDbInstanceProvider,
      Provider<FirebaseStorage> firestoreProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
    this.firebaseDbInstanceProvider = firebaseDbInstanceProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ChatInteractor get() {
    // The provider order must match the parameter order of provideInteractor. Without a caching
    // wrapper, each call builds a new interactor from new lookups.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get(), firebaseDbInstanceProvider.get(), firestoreProvider.get());
  }

  public static ChatModule_ProvideInteractorFactory create(
      ChatModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider,
      Provider<FirebaseDatabase> firebaseDbInstanceProvider,
      Provider<FirebaseStorage> firestoreProvider) {
    return new ChatModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider, firebaseDbInstanceProvider, firestoreProvider);
  }

  public static ChatInteractor provideInteractor(ChatModule instance,
      PrefUtils prefUtils, ApiService apiService, Realm realm,
      FirebaseDatabase firebaseDB, FirebaseStorage fireStore) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // caller never receives a null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm, firebaseDB, fireStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
