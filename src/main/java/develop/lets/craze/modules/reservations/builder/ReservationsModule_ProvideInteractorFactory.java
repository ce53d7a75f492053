/*
 * Makes a ReservationsInteractor by handing the module a PrefUtils and an ApiService, each drawn
 * from its provider on every get(). The static provideInteractor makes the module call and turns a
 * null result into an exception, and get() goes through it. In DaggerReservationsComponent this
 * factory sits inside DoubleCheck, so the module method runs once per component.
 */
package develop.lets.craze.modules.reservations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor;

import javax.inject.Provider;

public final class ReservationsModule_ProvideInteractorFactory implements Factory<ReservationsInteractor> {
  private final ReservationsModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ReservationsModule_ProvideInteractorFactory(ReservationsModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor get() {
    // Both dependencies are requested before the module is called, so if either provider throws,
    // provideInteractor never runs.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get());
  }

  public static ReservationsModule_ProvideInteractorFactory create(ReservationsModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    return new ReservationsModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider);
  }

  public static ReservationsInteractor provideInteractor(ReservationsModule instance,
      PrefUtils prefUtils, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
