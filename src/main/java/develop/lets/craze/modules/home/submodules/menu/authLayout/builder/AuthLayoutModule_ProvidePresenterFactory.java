/*
 * Creates the AuthLayoutPresenter by calling AuthLayoutModule.providePresenter with a view and an
 * interactor taken from two providers. Both are resolved only when get() runs, so the providers
 * can be wired before either object exists. The static providePresenter makes the same module call
 * with values already in hand and rejects a null result.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractor;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.AuthLayoutPresenter;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView;

import javax.inject.Provider;

public final class AuthLayoutModule_ProvidePresenterFactory implements Factory<AuthLayoutPresenter> {
  private final AuthLayoutModule module;

  private final Provider<AuthLayoutView> viewProvider;

  private final Provider<AuthLayoutInteractor> interactorProvider;

  public AuthLayoutModule_ProvidePresenterFactory(AuthLayoutModule module,
      Provider<AuthLayoutView> viewProvider, Provider<AuthLayoutInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthLayoutPresenter get() {
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static AuthLayoutModule_ProvidePresenterFactory create(AuthLayoutModule module,
      Provider<AuthLayoutView> viewProvider, Provider<AuthLayoutInteractor> interactorProvider) {
    return new AuthLayoutModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; the view and
   * interactor themselves are passed on without a null check here.
   */
  public static AuthLayoutPresenter providePresenter(AuthLayoutModule instance,
      AuthLayoutView view, AuthLayoutInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
