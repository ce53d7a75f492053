/*
 * Assembles the auth layout's object graph and fills the view and presenter fields of an
 * AuthLayout. The Builder collects an AuthLayoutModule and a MyAppComponent, and build() will not
 * proceed unless both are set; the constructor then wires every provider once in initialize.
 * FirebaseAuth, PrefUtils, ApiService and Realm are fetched from MyAppComponent on demand, while
 * the view, interactor and presenter are each held once per component. inject() is the only public
 * entry point and reads the cached view and presenter, so every AuthLayout injected by one
 * component shares the same instances.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout;
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractor;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.AuthLayoutPresenter;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAuthLayoutComponent implements AuthLayoutComponent {
  /**
   * Cached per component through DoubleCheck, so the view given to AuthLayout is the same object
   * passed into the presenter.
   */
  private Provider<AuthLayoutView> provideViewProvider;

  /**
   * This and the next three providers delegate to MyAppComponent on every get() and keep nothing
   * themselves.
   */
  private Provider<FirebaseAuth> getFirebaseAuthInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<AuthLayoutInteractor> provideInteractorProvider;

  private Provider<AuthLayoutPresenter> providePresenterProvider;

  private DaggerAuthLayoutComponent(AuthLayoutModule authLayoutModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(authLayoutModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }



  /**
   * The order of these assignments matters. Each factory captures the provider objects it is
   * handed at create time, so the view provider and the four app-level providers must be set
   * before the interactor, and the interactor before the presenter. Moving a line earlier would
   * hand a factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AuthLayoutModule authLayoutModuleParam,
      final MyAppComponent myAppComponentParam) {

    this.provideViewProvider = DoubleCheck.provider(AuthLayoutModule_ProvideViewFactory.create(authLayoutModuleParam));
    this.getFirebaseAuthInstanceProvider = new FirebaseAuthInstanceProvider(myAppComponentParam);
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(AuthLayoutModule_ProvideInteractorFactory.create(authLayoutModuleParam, getFirebaseAuthInstanceProvider, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.providePresenterProvider = DoubleCheck.provider(AuthLayoutModule_ProvidePresenterFactory.create(authLayoutModuleParam, provideViewProvider, provideInteractorProvider));

  }

  @Override
  public void inject(AuthLayout authLayout) {
    injectAuthLayout(authLayout);
  }

  /**
   * The view is injected before the presenter. The first presenter get() builds the interactor and
   * reuses the view already cached. For example, two inject calls on one component receive the
   * same view and the same presenter both times.
   */
  private AuthLayout injectAuthLayout(AuthLayout instance) {
    AuthLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    AuthLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthLayoutModule authLayoutModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class when either
     * setter was never called.
     */
    public AuthLayoutComponent build() {
      Preconditions.checkBuilderRequirement(authLayoutModule, AuthLayoutModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerAuthLayoutComponent(authLayoutModule, myAppComponent);
    }

    public Builder authLayoutModule(AuthLayoutModule authLayoutModule) {
      // A null argument fails immediately here rather than later in build().
      this.authLayoutModule = Preconditions.checkNotNull(authLayoutModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  /**
   * Each get() asks the parent component again and rejects a null result with a
   * NullPointerException; the three providers below follow the same pattern.
   */
  private static class FirebaseAuthInstanceProvider implements Provider<FirebaseAuth> {
    private final MyAppComponent myAppComponent;

    FirebaseAuthInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseAuth get() {
      return Preconditions.checkNotNull(myAppComponent.getFirebaseAuthInstance(), "Cannot return null from a non-@Nullable component method");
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
