/*
 * Builds the CalendarPlannerPresenter by resolving a view, an interactor and a wireframe from
 * their providers and handing them to the module's providePresenter method. get does the
 * resolving, and the static providePresenter does the module call and the null check, so callers
 * that already hold the three values can use it directly. This factory keeps no instance of its
 * own, so sharing of the presenter and its parts comes only from the providers supplied, which the
 * component wraps in DoubleCheck.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.CalendarPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.CalendarPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView;
import develop.lets.craze.modules.planner.submodules.calendar.wireframe.CalendarPlannerWireframe;

import javax.inject.Provider;

public final class CalendarPlannerModule_ProvidePresenterFactory
    implements Factory<CalendarPlannerPresenter> {
  private final CalendarPlannerModule module;

  private final Provider<CalendarPlannerView> viewProvider;

  private final Provider<CalendarPlannerInteractor> interactorProvider;

  private final Provider<CalendarPlannerWireframe> wireframeProvider;

  public CalendarPlannerModule_ProvidePresenterFactory(
      CalendarPlannerModule module,
      Provider<CalendarPlannerView> viewProvider,
      Provider<CalendarPlannerInteractor> interactorProvider,
      Provider<CalendarPlannerWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public CalendarPlannerPresenter get() {
    // Java evaluates arguments left to right, so the view is fetched first, then the interactor,
    // then the wireframe; an exception from one provider means the later ones are never asked.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static CalendarPlannerModule_ProvidePresenterFactory create(
      CalendarPlannerModule module,
      Provider<CalendarPlannerView> viewProvider,
      Provider<CalendarPlannerInteractor> interactorProvider,
      Provider<CalendarPlannerWireframe> wireframeProvider) {
    return new CalendarPlannerModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * A null return from the module's providePresenter is turned into a NullPointerException here
   * rather than being passed on to the fragment.
   */
  public static CalendarPlannerPresenter providePresenter(
      CalendarPlannerModule instance,
      CalendarPlannerView view,
      CalendarPlannerInteractor interactor,
      CalendarPlannerWireframe wireframe) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
