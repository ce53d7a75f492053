/*
 * Builds a CalendarPresenter by passing a view, an interactor and a wireframe, each from its own
 * provider, to CalendarModule.providePresenter. get resolves the three providers in argument
 * order, view then interactor then wireframe, and hands the results to the static
 * providePresenter, which fails fast if the module returns null. The factory keeps no result, so
 * each get asks the module again unless a caching wrapper surrounds it.
 */
package develop.lets.craze.modules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.core.interactor.CalendarInteractor;
import develop.lets.craze.modules.calendar.core.presenter.CalendarPresenter;
import develop.lets.craze.modules.calendar.core.view.CalendarView;
import develop.lets.craze.modules.calendar.wireframe.CalendarWireframe;

import javax.inject.Provider;

public final class CalendarModule_ProvidePresenterFactory implements Factory<CalendarPresenter> {
  private final CalendarModule module;

  private final Provider<CalendarView> viewProvider;

  private final Provider<CalendarInteractor> interactorProvider;

  private final Provider<CalendarWireframe> wireframeProvider;

  public CalendarModule_ProvidePresenterFactory(
      CalendarModule module,
      Provider<CalendarView> viewProvider,
      Provider<CalendarInteractor> interactorProvider,
      Provider<CalendarWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public CalendarPresenter get() {
    // If any provider throws, the later ones are not called and no presenter is built. In
    // DaggerCalendarComponent all three are DoubleCheck wrappers, so the presenter gets the same
    // view instance that is injected into the activity.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static CalendarModule_ProvidePresenterFactory create(
      CalendarModule module,
      Provider<CalendarView> viewProvider,
      Provider<CalendarInteractor> interactorProvider,
      Provider<CalendarWireframe> wireframeProvider) {
    return new CalendarModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static CalendarPresenter providePresenter(
      CalendarModule module,
      CalendarView view,
      CalendarInteractor interactor,
      CalendarWireframe wireframe) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
