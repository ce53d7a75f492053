/*
 * Builds a VideoInteractor by pulling preferences, the API service and Realm from their providers
 * and passing them to VideoModule.provideInteractor. Each get() makes a fresh module call. The
 * static provideInteractor lets callers supply ready values directly.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class VideoModule_ProvideInteractorFactory implements Factory<VideoInteractor> {
  private final VideoModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public VideoModule_ProvideInteractorFactory(VideoModule module, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public VideoInteractor get() {
    // Providers are queried in argument order: preferences, then API service, then Realm. A
    // failure in an earlier one stops the later ones from being asked.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static VideoModule_ProvideInteractorFactory create(VideoModule module, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new VideoModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static VideoInteractor provideInteractor(VideoModule module, PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // A null from the module turns into a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(module.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
