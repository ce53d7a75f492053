/*
 * Builds a TurnsPresenter by passing a view, an interactor and a wireframe, each from its own
 * provider, to TurnsModule.providePresenter. get resolves the providers in argument order, view,
 * interactor, wireframe, and hands the results to the static providePresenter, which throws
 * NullPointerException if the module returns null. No result is kept, so each get asks the module
 * again unless a caching wrapper surrounds this factory.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.TurnsInteractor;
import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.TurnsPresenter;
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView;
import develop.lets.craze.modules.calendar.submodules.turns.wireframe.TurnsWireframe;

import javax.inject.Provider;

public final class TurnsModule_ProvidePresenterFactory implements Factory<TurnsPresenter> {
  private final TurnsModule module;

  private final Provider<TurnsView> viewProvider;

  private final Provider<TurnsInteractor> interactorProvider;

  private final Provider<TurnsWireframe> wireframeProvider;

  public TurnsModule_ProvidePresenterFactory(
      TurnsModule module,
      Provider<TurnsView> viewProvider,
      Provider<TurnsInteractor> interactorProvider,
      Provider<TurnsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public TurnsPresenter get() {
    // A throwing provider stops the later ones from being called. In DaggerTurnsComponent the view
    // provider is a DoubleCheck shared with the fragment's injection, so the view fetched here is
    // the one the fragment receives.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static TurnsModule_ProvidePresenterFactory create(
      TurnsModule module,
      Provider<TurnsView> viewProvider,
      Provider<TurnsInteractor> interactorProvider,
      Provider<TurnsWireframe> wireframeProvider) {
    return new TurnsModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static TurnsPresenter providePresenter(
      TurnsModule module,
      TurnsView view,
      TurnsInteractor interactor,
      TurnsWireframe wireframe) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
