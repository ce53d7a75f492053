/*
 * Creates a HelpPresenter from a HelpView and a HelpInteractor through
 * HelpModule.providePresenter. DaggerHelpComponent passes in its cached view and interactor
 * providers, so the presenter shares them with the rest of that component.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractor;
import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.HelpPresenter;
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HelpModule_ProvidePresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  private final Provider<HelpView> viewProvider;

  private final Provider<HelpInteractor> interactorProvider;

  public HelpModule_ProvidePresenterFactory(HelpModule module, Provider<HelpView> viewProvider, Provider<HelpInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HelpPresenter get() {
    // The view is fetched before the interactor, and both go to the module in that order. Nothing
    // is stored, so calling get() directly asks the module again.
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static HelpModule_ProvidePresenterFactory create(HelpModule module, Provider<HelpView> viewProvider, Provider<HelpInteractor> interactorProvider) {
    return new HelpModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  public static HelpPresenter providePresenter(HelpModule instance, HelpView view, HelpInteractor interactor) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
