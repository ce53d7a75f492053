/*
 * Wires the sign-up screen: it builds a presenter from a module-made view and an interactor that
 * uses the app component's FirebaseAuth and ApiService, then sets the view and presenter on a
 * SignUpLayout. initialize chains the providers so that each one holds the providers of its
 * dependencies rather than instances, and nothing is created until the first inject. View,
 * interactor and presenter are wrapped in DoubleCheck, so each is made at most once per component
 * instance. Instances come only from the Builder, which requires both the module and the app
 * component.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout;
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractor;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.SignUpPresenter;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
  private Provider<SignUpView> provideViewProvider;

  private Provider<FirebaseAuth> getFirebaseAuthInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<SignUpInteractor> provideInteractorProvider;

  private Provider<SignUpPresenter> providePresenterProvider;

  private DaggerSignUpComponent(
      SignUpModule signUpModuleParam, MyAppComponent myAppComponentParam) {
    initialize(signUpModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final SignUpModule signUpModuleParam, final MyAppComponent myAppComponentParam) {
    // DoubleCheck keeps the first result, so the presenter and the layout receive this one view
    // object.
    this.provideViewProvider =
        DoubleCheck.provider(SignUpModule_ProvideViewFactory.create(signUpModuleParam));
    // The two app-level providers are not cached here. Each get asks the app component again and
    // rejects a null result.
    this.getFirebaseAuthInstanceProvider =
        new MyAppComponentFirebaseAuthProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider =
        new MyAppComponentApiServiceProvider(myAppComponentParam);
    // Must be assigned after the two app-level providers, because create captures their current
    // references, and a null field here would fail later on get.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            SignUpModule_ProvideInteractorFactory.create(
                signUpModuleParam, getFirebaseAuthInstanceProvider, getApiServiceInstanceProvider));
    // Built last because it wraps both the view and interactor providers. Moving it earlier would
    // pass it null fields.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SignUpModule_ProvidePresenterFactory.create(
                signUpModuleParam, provideViewProvider, provideInteractorProvider));
  }

  @Override
  public void inject(SignUpLayout signUpLayout) {
    injectSignUpLayout(signUpLayout);
  }

  private SignUpLayout injectSignUpLayout(SignUpLayout instance) {
    // The cached view is fetched first. Building the presenter then calls the same cached view
    // provider, so both hold one object.
    SignUpLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    SignUpLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once. build fails if either value was never set, and names the missing
   * class in the error.
   */
  public static final class Builder {
    private SignUpModule signUpModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public SignUpComponent build() {
      Preconditions.checkBuilderRequirement(signUpModule, SignUpModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerSignUpComponent(signUpModule, myAppComponent);
    }
  }

  /**
   * Adapts the app component's FirebaseAuth accessor to a Provider. A null return throws
   * NullPointerException with the message given below.
   */
  private static class MyAppComponentFirebaseAuthProvider implements Provider<FirebaseAuth> {
    private final MyAppComponent myAppComponent;

    MyAppComponentFirebaseAuthProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseAuth get() {
      return Preconditions.checkNotNull(
          myAppComponent.getFirebaseAuthInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for ApiService: it calls the app component on every get and rejects null.
   */
  private static class MyAppComponentApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    MyAppComponentApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          myAppComponent.getApiServiceInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
