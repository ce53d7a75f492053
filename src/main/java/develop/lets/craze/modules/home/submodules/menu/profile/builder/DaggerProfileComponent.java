/*
 * Builds the object graph for the profile screen and writes a ProfileView and a ProfilePresenter
 * into a ProfileLayout. The Builder needs a ProfileModule and a MyAppComponent. initialize() links
 * PrefUtils and ApiService from the app component into the module's interactor factory, then feeds
 * the view and interactor into the presenter factory. Each component instance holds one view,
 * interactor and presenter and hands them to every layout it injects.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout;
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractor;
import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.ProfilePresenter;
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() asks the module and every later get() returns the
   * same view for this component.
   */
  private Provider<ProfileView> provideViewProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<ProfileInteractor> provideInteractorProvider;

  private Provider<ProfilePresenter> providePresenterProvider;

  private DaggerProfileComponent(ProfileModule profileModuleParam, MyAppComponent myAppComponentParam) {
    initialize(profileModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule profileModuleParam, final MyAppComponent myAppComponentParam) {

    // The assignments must stay in this order, because each create() captures the current field
    // values. If the interactor or presenter factory were built before its inputs, it would hold
    // null.
    this.provideViewProvider = DoubleCheck.provider(ProfileModule_ProvideViewFactory.create(profileModuleParam));
    // Not cached here, so each get() calls the app component again.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    // Arguments go in PrefUtils-then-ApiService order, matching ProfileModule.provideInteractor;
    // the help component uses the reverse order for its own module.
    this.provideInteractorProvider = DoubleCheck.provider(ProfileModule_ProvideInteractorFactory.create(profileModuleParam, getPreferencesInstanceProvider, getApiServiceInstanceProvider));
    // Sharing the cached view provider means the presenter and the ProfileLayout get the same
    // ProfileView object.
    this.providePresenterProvider = DoubleCheck.provider(ProfileModule_ProvidePresenterFactory.create(profileModuleParam, provideViewProvider, provideInteractorProvider));
  }

  @Override
  public void inject(ProfileLayout profileLayout) {
    injectProfileLayout(profileLayout);
  }

  /**
   * The first call creates the view, then the presenter, which in turn triggers creation of the
   * interactor. Later calls on other layouts reuse all three.
   */
  private ProfileLayout injectProfileLayout(ProfileLayout instance) {
    ProfileLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    ProfileLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from the app component becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder profileModule(ProfileModule profileModule) {
      // A null module is refused immediately; a module that is never set is caught in build().
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public ProfileComponent build() {
      // Throws IllegalStateException if either dependency was never set, so no component exists
      // without both.
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerProfileComponent(profileModule, myAppComponent);
    }
  }
}
