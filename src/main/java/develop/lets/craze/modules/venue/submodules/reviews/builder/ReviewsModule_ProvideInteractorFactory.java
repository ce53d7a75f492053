/*
 * Builds a ReviewsInteractor by fetching an ApiService and a Realm from the providers given at
 * creation and handing them to the module, rejecting a null result.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class ReviewsModule_ProvideInteractorFactory implements Factory<ReviewsInteractor> {
  private final ReviewsModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public ReviewsModule_ProvideInteractorFactory(
      ReviewsModule module, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Each call asks both providers again and calls the module anew; sharing one interactor relies
   * on the component wrapping this factory in DoubleCheck.
   */
  @Override
  public ReviewsInteractor get() {
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static ReviewsModule_ProvideInteractorFactory create(
      ReviewsModule module, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new ReviewsModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  /**
   * Can be used without a factory instance; a null from the module becomes a NullPointerException
   * carrying the message below.
   */
  public static ReviewsInteractor provideInteractor(
      ReviewsModule instance, ApiService apiService, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
