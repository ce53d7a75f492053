/*
 * Supplies a DetailHappeningInteractor by calling the module's provideInteractor with a PrefUtils
 * taken from a Provider. get() resolves the preferences at call time and passes them to the static
 * provideInteractor. That method throws NullPointerException with the stated message if the module
 * returns null. The factory keeps no instance of its own; the component wraps it in DoubleCheck
 * for caching.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DetailHappeningInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailHappeningModule_ProvideInteractorFactory implements Factory<DetailHappeningInteractor> {
  private final DetailHappeningModule module;

  // Queried on each get(), not at construction.
  private final Provider<PrefUtils> prefUtilsProvider;

  public DetailHappeningModule_ProvideInteractorFactory(DetailHappeningModule module,
      Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public DetailHappeningInteractor get() {
    return provideInteractor(module, prefUtilsProvider.get());
  }

  public static DetailHappeningModule_ProvideInteractorFactory create(
      DetailHappeningModule module, Provider<PrefUtils> prefUtilsProvider) {
    return new DetailHappeningModule_ProvideInteractorFactory(module, prefUtilsProvider);
  }

  public static DetailHappeningInteractor provideInteractor(DetailHappeningModule instance,
      PrefUtils prefUtils) {
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
