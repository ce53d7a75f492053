/*
 * Produces a ResetPasswordPresenter by passing a view and an interactor to
 * ResetPasswordModule.providePresenter. The two inputs arrive as Providers fixed at construction,
 * and get() reads both on every call. The static providePresenter helper makes the module call and
 * turns a null result into an exception.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractor;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.ResetPasswordPresenter;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvidePresenterFactory implements Factory<ResetPasswordPresenter> {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordView> viewProvider;

  private final Provider<ResetPasswordInteractor> interactorProvider;

  public ResetPasswordModule_ProvidePresenterFactory(ResetPasswordModule module,
      Provider<ResetPasswordView> viewProvider,
      Provider<ResetPasswordInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // The view provider is read before the interactor provider; if the view provider throws, the
    // interactor is never requested. No result is cached here, so each call asks the module for a
    // presenter again.
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static ResetPasswordModule_ProvidePresenterFactory create(
      ResetPasswordModule module, Provider<ResetPasswordView> viewProvider,
      Provider<ResetPasswordInteractor> interactorProvider) {
    return new ResetPasswordModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  public static ResetPasswordPresenter providePresenter(ResetPasswordModule instance,
      ResetPasswordView view, ResetPasswordInteractor interactor) {
    // A null presenter from the module fails at once with a NullPointerException carrying this
    // message, so no null reaches the layout.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
