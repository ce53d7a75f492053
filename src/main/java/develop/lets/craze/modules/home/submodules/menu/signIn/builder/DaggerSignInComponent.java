/*
 * Builds the object graph for the sign-in screen from a SignInModule and a MyAppComponent, then
 * injects it into a SignInLayout. The Builder collects both inputs and build() passes them to the
 * constructor. initialize() wires the providers: FirebaseAuth, PrefUtils and ApiService come from
 * the app component and feed the interactor, while the module's view and the interactor feed the
 * presenter. inject() then reads the cached view and presenter into the layout.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout;
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.SignInInteractor;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.SignInPresenter;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView;

import javax.inject.Provider;

public final class DaggerSignInComponent implements SignInComponent {
  private Provider<SignInView> provideViewProvider;

  private Provider<FirebaseAuth> getFirebaseAuthInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<SignInInteractor> provideInteractorProvider;

  private Provider<SignInPresenter> providePresenterProvider;

  private DaggerSignInComponent(SignInModule signInModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(signInModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SignInModule signInModuleParam,
      final MyAppComponent myAppComponentParam) {
    // Cached by DoubleCheck for this component's lifetime, so the layout and the presenter share
    // one view.
    this.provideViewProvider = DoubleCheck.provider(SignInModule_ProvideViewFactory.create(signInModuleParam));
    // These three adapters read from the app component on every get(); since they feed only the
    // cached interactor, each is in practice called once per component.
    this.getFirebaseAuthInstanceProvider = new FirebaseAuthProvider(myAppComponentParam);
    this.getPreferencesInstanceProvider = new PreferencesProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceProvider(myAppComponentParam);
    // Needs all three adapter fields assigned above, because the factory keeps the references it
    // gets at creation; the interactor it builds is cached.
    this.provideInteractorProvider = DoubleCheck.provider(SignInModule_ProvideInteractorFactory.create(signInModuleParam, getFirebaseAuthInstanceProvider, getPreferencesInstanceProvider, getApiServiceInstanceProvider));
    // Assigned last because it takes the view and interactor providers; a null field captured here
    // would break presenter creation on the first get().
    this.providePresenterProvider = DoubleCheck.provider(SignInModule_ProvidePresenterFactory.create(signInModuleParam, provideViewProvider, provideInteractorProvider));
  }

  @Override
  public void inject(SignInLayout signInLayout) {
    injectSignInLayout(signInLayout);
  }

  private SignInLayout injectSignInLayout(SignInLayout instance) {
    // Because both providers are cached, injecting a second SignInLayout from this component
    // reuses the same view and presenter objects.
    SignInLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    SignInLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SignInModule signInModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    /**
     * Null fails immediately with a NullPointerException; the same holds for myAppComponent below.
     */
    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever of the two inputs was never set.
     */
    public SignInComponent build() {
      Preconditions.checkBuilderRequirement(signInModule, SignInModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerSignInComponent(signInModule, myAppComponent);
    }
  }

  /**
   * Adapts getFirebaseAuthInstance() to a Provider without caching; PreferencesProvider and
   * ApiServiceProvider below follow the same pattern for their own getters.
   */
  private static class FirebaseAuthProvider implements Provider<FirebaseAuth> {
    private final MyAppComponent myAppComponent;

    FirebaseAuthProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseAuth get() {
      // A null from the app component becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(myAppComponent.getFirebaseAuthInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
