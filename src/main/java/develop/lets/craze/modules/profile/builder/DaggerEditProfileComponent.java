/*
 * Wires the edit-profile screen together. The builder takes an EditProfileModule and the app-wide
 * MyAppComponent, and initialize links the module's factories into a provider graph. The view,
 * interactor, wireframe and presenter are each wrapped in DoubleCheck, so one component creates at
 * most one of each. Preferences, the API service and Realm are fetched from the app component on
 * every get. Injecting an activity hands it the same cached view that the presenter was built
 * with.
 */
package develop.lets.craze.modules.profile.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.profile.ActivityEditProfile;
import develop.lets.craze.modules.profile.ActivityEditProfile_MembersInjector;
import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractor;
import develop.lets.craze.modules.profile.core.presenter.EditProfilePresenter;
import develop.lets.craze.modules.profile.core.view.EditProfileView;
import develop.lets.craze.modules.profile.wireframe.EditProfileWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerEditProfileComponent implements EditProfileComponent {
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<EditProfileInteractor> provideInteractorProvider;

  private Provider<EditProfileWireframe> provideWireframeProvider;

  private Provider<EditProfileView> provideViewProvider;

  private Provider<EditProfilePresenter> providePresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked both inputs.
   */
  private DaggerEditProfileComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: the interactor and presenter factories take providers built on earlier lines,
    // so each provider must be assigned before it is passed on.
    this.provideViewProvider = DoubleCheck.provider(EditProfileModule_ProvideViewFactory.create(builder.editProfileModule));
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(builder.myAppComponent);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(builder.myAppComponent);
    this.getRealmInstanceProvider = new RealmInstanceProvider(builder.myAppComponent);
    // The interactor is created on first use and pulls preferences, the API service and Realm at
    // that moment.
    this.provideInteractorProvider = DoubleCheck.provider(EditProfileModule_ProvideInteractorFactory.create(builder.editProfileModule, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(EditProfileModule_ProvideWireframeFactory.create(builder.editProfileModule));
    this.providePresenterProvider = DoubleCheck.provider(EditProfileModule_ProvidePresenterFactory.create(builder.editProfileModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityEditProfile activity) {
    injectActivityEditProfile(activity);
  }

  private ActivityEditProfile injectActivityEditProfile(ActivityEditProfile instance) {
    // The view is injected first. Fetching the presenter then reuses the cached view, so the
    // activity and the presenter share one view object.
    ActivityEditProfile_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityEditProfile_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditProfileModule editProfileModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      // A null argument fails here rather than at build.
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public EditProfileComponent build() {
      // build throws if either setter was never called.
      Preconditions.checkBuilderRequirement(editProfileModule, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerEditProfileComponent(this);
    }
  }

  /**
   * Turns the app component's preferences accessor into a Provider and holds no instance itself.
   */
  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // being passed through.
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
