/*
 * Creates a ProfilePresenter from a ProfileView and a ProfileInteractor through
 * ProfileModule.providePresenter. DaggerProfileComponent passes in its cached view and interactor
 * providers, so the presenter shares those objects with the rest of that component.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractor;
import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.ProfilePresenter;
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProfileModule_ProvidePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<ProfileView> viewProvider;

  private final Provider<ProfileInteractor> interactorProvider;

  public ProfileModule_ProvidePresenterFactory(ProfileModule module, Provider<ProfileView> viewProvider, Provider<ProfileInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The view is fetched before the interactor. Nothing is kept, so calling get() directly asks
    // the module again for a presenter.
    return providePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static ProfileModule_ProvidePresenterFactory create(ProfileModule module, Provider<ProfileView> viewProvider, Provider<ProfileInteractor> interactorProvider) {
    return new ProfileModule_ProvidePresenterFactory(module, viewProvider, interactorProvider);
  }

  public static ProfilePresenter providePresenter(ProfileModule instance, ProfileView view, ProfileInteractor interactor) {
    // A null presenter from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
