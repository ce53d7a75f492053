/*
 * Creates the edit-profile presenter by calling the module's providePresenter with a view, an
 * interactor and a wireframe taken from three providers. get resolves the providers and calls the
 * module again on every call, so any single-instance behaviour depends on how the providers are
 * wrapped. In the component, all three are DoubleCheck-wrapped, so the presenter shares the view
 * given to the activity.
 */
package develop.lets.craze.modules.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractor;
import develop.lets.craze.modules.profile.core.presenter.EditProfilePresenter;
import develop.lets.craze.modules.profile.core.view.EditProfileView;
import develop.lets.craze.modules.profile.wireframe.EditProfileWireframe;

import javax.inject.Provider;

public final class EditProfileModule_ProvidePresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<EditProfileView> viewProvider;

  private final Provider<EditProfileInteractor> interactorProvider;

  private final Provider<EditProfileWireframe> wireframeProvider;

  public EditProfileModule_ProvidePresenterFactory(EditProfileModule module,
      Provider<EditProfileView> viewProvider, Provider<EditProfileInteractor> interactorProvider,
      Provider<EditProfileWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The view, interactor and wireframe are resolved in that order. With DoubleCheck-wrapped
    // providers, this call may be where the interactor is first created.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static EditProfileModule_ProvidePresenterFactory create(EditProfileModule module,
      Provider<EditProfileView> viewProvider, Provider<EditProfileInteractor> interactorProvider,
      Provider<EditProfileWireframe> wireframeProvider) {
    return new EditProfileModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static EditProfilePresenter providePresenter(EditProfileModule instance,
      EditProfileView view, EditProfileInteractor interactor, EditProfileWireframe wireframe) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
