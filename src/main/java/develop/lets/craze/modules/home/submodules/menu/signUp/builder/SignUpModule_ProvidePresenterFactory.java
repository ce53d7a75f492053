/*
 * Exposes the module's providePresenter method as a Factory. Each get reads one view and one
 * interactor from their providers and hands them to the module. Whether the presenter shares its
 * view with the layout depends on the view provider. In the sign-up component that provider is
 * cached, so both use one view.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractor;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.SignUpPresenter;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView;

import javax.inject.Provider;

public final class SignUpModule_ProvidePresenterFactory implements Factory<SignUpPresenter> {
  private final SignUpModule module;

  private final Provider<SignUpView> viewProvider;

  private final Provider<SignUpInteractor> interactorProvider;

  public SignUpModule_ProvidePresenterFactory(
      SignUpModule module,
      Provider<SignUpView> viewProvider,
      Provider<SignUpInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignUpPresenter get() {
    // The view is read before the interactor, and both are read anew on each call.
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static SignUpModule_ProvidePresenterFactory create(
      SignUpModule module,
      Provider<SignUpView> viewProvider,
      Provider<SignUpInteractor> interactorProvider) {
    return new SignUpModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  /**
   * Static entry point. A null presenter from the module throws NullPointerException with the
   * message below.
   */
  public static SignUpPresenter providePresenter(
      SignUpModule instance, SignUpView view, SignUpInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
