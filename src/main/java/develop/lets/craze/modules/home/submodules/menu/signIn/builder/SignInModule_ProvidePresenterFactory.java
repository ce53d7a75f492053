/*
 * Produces a SignInPresenter by passing a view and an interactor to SignInModule.providePresenter.
 * The Providers for both inputs are fixed at construction. get() reads them on each call, and the
 * static providePresenter helper makes the module call and rejects null.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.SignInInteractor;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.SignInPresenter;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView;

import javax.inject.Provider;

public final class SignInModule_ProvidePresenterFactory implements Factory<SignInPresenter> {
  private final SignInModule module;

  private final Provider<SignInView> viewProvider;

  private final Provider<SignInInteractor> interactorProvider;

  public SignInModule_ProvidePresenterFactory(SignInModule module,
      Provider<SignInView> viewProvider, Provider<SignInInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignInPresenter get() {
    // The view is requested before the interactor, so a failing view provider means the interactor
    // is never built. No value is cached in this class.
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static SignInModule_ProvidePresenterFactory create(SignInModule module,
      Provider<SignInView> viewProvider, Provider<SignInInteractor> interactorProvider) {
    return new SignInModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  public static SignInPresenter providePresenter(SignInModule instance, SignInView view,
      SignInInteractor interactor) {
    // A null presenter causes a NullPointerException with this message instead of an unset field
    // later.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
