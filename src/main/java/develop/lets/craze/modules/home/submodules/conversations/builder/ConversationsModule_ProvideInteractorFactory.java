/*
 * Supplies a ConversationsInteractor by taking PrefUtils, ApiService and Realm from their
 * providers on each get() and handing them to the module's provideInteractor. The constructor and
 * create only store references, so nothing is resolved until get() runs. The static
 * provideInteractor lets a caller that already holds the three dependencies skip the providers.
 * Both paths end in the same null check, which turns a null from the module into an immediate
 * NullPointerException carrying the given message.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class ConversationsModule_ProvideInteractorFactory implements Factory<ConversationsInteractor> {
  private final ConversationsModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public ConversationsModule_ProvideInteractorFactory(ConversationsModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public ConversationsInteractor get() {
    // Nothing is cached here: each call queries all three providers again and calls the module
    // again, so any single-instance behaviour comes from a wrapper such as DoubleCheck in the
    // component.
    return provideInteractor(
        module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static ConversationsModule_ProvideInteractorFactory create(ConversationsModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new ConversationsModule_ProvideInteractorFactory(
        module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static ConversationsInteractor provideInteractor(ConversationsModule instance,
      PrefUtils prefUtils, ApiService apiService, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
