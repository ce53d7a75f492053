/*
 * Produces a DetailCategoryInteractor by passing an ApiService from apiServiceProvider to
 * DetailCategoryModule.provideInteractor. The static provideInteractor is where the module method
 * is called and its result checked, so get and outside callers share one path.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractor;

import javax.inject.Provider;

public final class DetailCategoryModule_ProvideInteractorFactory implements Factory<DetailCategoryInteractor> {
  private final DetailCategoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DetailCategoryModule_ProvideInteractorFactory(DetailCategoryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DetailCategoryInteractor get() {
    // Nothing is cached here: each get calls the ApiService provider and the module again. Reuse
    // comes only from the DoubleCheck wrapper the component puts around this factory.
    return provideInteractor(module, apiServiceProvider.get());
  }

  public static DetailCategoryModule_ProvideInteractorFactory create(DetailCategoryModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DetailCategoryModule_ProvideInteractorFactory(module, apiServiceProvider);
  }

  public static DetailCategoryInteractor provideInteractor(DetailCategoryModule instance,
      ApiService apiService) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
