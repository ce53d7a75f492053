/*
 * Makes a ReservationsPresenter from the module, given a view, an interactor and a wireframe, each
 * taken from its provider at the moment get() runs. The static providePresenter makes the module
 * call and rejects a null result with an exception. The factory caches nothing itself. In
 * DaggerReservationsComponent it is wrapped in DoubleCheck, and the view and interactor providers
 * it receives are cached too, so the presenter shares the activity's view.
 */
package develop.lets.craze.modules.reservations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor;
import develop.lets.craze.modules.reservations.core.presenter.ReservationsPresenter;
import develop.lets.craze.modules.reservations.core.view.ReservationsView;
import develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe;

import javax.inject.Provider;

public final class ReservationsModule_ProvidePresenterFactory implements Factory<ReservationsPresenter> {
  private final ReservationsModule module;

  private final Provider<ReservationsView> viewProvider;

  private final Provider<ReservationsInteractor> interactorProvider;

  private final Provider<ReservationsWireframe> wireframeProvider;

  public ReservationsModule_ProvidePresenterFactory(ReservationsModule module,
      Provider<ReservationsView> viewProvider, Provider<ReservationsInteractor> interactorProvider,
      Provider<ReservationsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public ReservationsPresenter get() {
    // Providers are read in argument order: view, then interactor, then wireframe. With cached
    // providers, the first read of the interactor here is what triggers building it.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static ReservationsModule_ProvidePresenterFactory create(ReservationsModule module,
      Provider<ReservationsView> viewProvider, Provider<ReservationsInteractor> interactorProvider,
      Provider<ReservationsWireframe> wireframeProvider) {
    return new ReservationsModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static ReservationsPresenter providePresenter(ReservationsModule instance,
      ReservationsView view, ReservationsInteractor interactor, ReservationsWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
