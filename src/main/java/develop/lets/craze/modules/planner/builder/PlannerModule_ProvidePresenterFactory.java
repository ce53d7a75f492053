/*
 * Produces a PlannerPresenter by fetching a view, an interactor and a wireframe from three
 * providers and passing them to PlannerModule.providePresenter. get calls the module each time,
 * and each provider decides on its own whether it returns a new or a reused object. The static
 * providePresenter runs the same module call on values already in hand.
 */
package develop.lets.craze.modules.planner.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.core.interactor.PlannerInteractor;
import develop.lets.craze.modules.planner.core.presenter.PlannerPresenter;
import develop.lets.craze.modules.planner.core.view.PlannerView;
import develop.lets.craze.modules.planner.wireframe.PlannerWireframe;

import javax.inject.Provider;

public final class PlannerModule_ProvidePresenterFactory implements Factory<PlannerPresenter> {
  private final PlannerModule module;

  private final Provider<PlannerView> viewProvider;

  private final Provider<PlannerInteractor> interactorProvider;

  private final Provider<PlannerWireframe> wireframeProvider;

  public PlannerModule_ProvidePresenterFactory(
      PlannerModule module,
      Provider<PlannerView> viewProvider,
      Provider<PlannerInteractor> interactorProvider,
      Provider<PlannerWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public PlannerPresenter get() {
    // The arguments are fetched in order: view, interactor, wireframe. Fetching the interactor can
    // itself trigger its own dependency fetches first. A null result from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), interactorProvider.get(), wireframeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlannerModule_ProvidePresenterFactory create(
      PlannerModule module,
      Provider<PlannerView> viewProvider,
      Provider<PlannerInteractor> interactorProvider,
      Provider<PlannerWireframe> wireframeProvider) {
    return new PlannerModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * This needs no providers; the module's result goes through the same null check.
   */
  public static PlannerPresenter providePresenter(
      PlannerModule instance,
      PlannerView view,
      PlannerInteractor interactor,
      PlannerWireframe wireframe) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
