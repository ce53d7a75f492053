/*
 * Builds a TurnsInteractor by calling TurnsModule.provideInteractor with an ApiService and a Realm
 * from two providers. get resolves the ApiService provider, then the Realm provider, and passes
 * both to the static provideInteractor, which throws NullPointerException if the module returns
 * null. Nothing is stored between calls, so each get repeats both lookups and the module call.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.TurnsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class TurnsModule_ProvideInteractorFactory implements Factory<TurnsInteractor> {
  private final TurnsModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public TurnsModule_ProvideInteractorFactory(
      TurnsModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public TurnsInteractor get() {
    // Java evaluates arguments left to right, so if the ApiService provider throws, the Realm
    // provider is never called.
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static TurnsModule_ProvideInteractorFactory create(
      TurnsModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new TurnsModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  public static TurnsInteractor provideInteractor(
      TurnsModule module, ApiService apiService, Realm realm) {
    // The null check covers only the module's result; the apiService and realm arguments are
    // passed through as given.
    return Preconditions.checkNotNull(
        module.provideInteractor(apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
