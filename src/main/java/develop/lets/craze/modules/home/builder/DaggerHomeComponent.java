/*
 * Builds the object graph for the home screen and fills a HomeActivity from it. The Builder
 * collects a HomeModule and the app-wide component, and both are required. The constructor wires
 * every provider once in initialize. The five app-wide services are forwarded from the parent
 * component, while the view, interactor, wireframe and presenter are wrapped in DoubleCheck so
 * each is created at most once per component. inject reuses those cached objects, so the view set
 * on the activity is the same object the presenter received.
 */
package develop.lets.craze.modules.home.builder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.HomeActivity;
import develop.lets.craze.modules.home.HomeActivity_MembersInjector;
import develop.lets.craze.modules.home.core.interactor.HomeInteractor;
import develop.lets.craze.modules.home.core.presenter.HomePresenter;
import develop.lets.craze.modules.home.core.view.HomeView;
import develop.lets.craze.modules.home.wireframe.HomeWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeView> provideViewProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<FirebaseDatabase> getFirebaseDBInstanceProvider;

  private Provider<FirebaseAuth> getFirebaseAuthInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<HomeInteractor> provideInteractorProvider;

  private Provider<HomeWireframe> provideWireframeProvider;

  private Provider<HomePresenter> providePresenterProvider;

  private DaggerHomeComponent(HomeModule homeModuleParam, MyAppComponent myAppComponentParam) {

    initialize(homeModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory keeps the provider reference it is given. A provider
   * must therefore be assigned before the line that passes it on, and the presenter comes last
   * since it needs the view, interactor and wireframe providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule homeModuleParam, final MyAppComponent myAppComponentParam) {

    this.provideViewProvider = DoubleCheck.provider(HomeModule_ProvideViewFactory.create(homeModuleParam));

    // These five forwarders call the parent component on every get and are not cached here.
    // Whether those services are reused therefore depends on the parent.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);

    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);

    this.getFirebaseDBInstanceProvider = new FirebaseDbInstanceProvider(myAppComponentParam);

    this.getFirebaseAuthInstanceProvider = new FirebaseAuthInstanceProvider(myAppComponentParam);

    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);

    // DoubleCheck keeps the interactor to one instance per component. The five services are
    // fetched from the parent only when that instance is first created.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            HomeModule_ProvideInteractorFactory.create(
                homeModuleParam,
                getPreferencesInstanceProvider,
                getApiServiceInstanceProvider,
                getFirebaseDBInstanceProvider,
                getFirebaseAuthInstanceProvider,
                getRealmInstanceProvider));

    this.provideWireframeProvider = DoubleCheck.provider(HomeModule_ProvideWireframeFactory.create(homeModuleParam));

    // The presenter gets the cached view provider, so its view is the same object that
    // injectHomeActivity later sets on the activity.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvidePresenterFactory.create(
                homeModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  /**
   * Calling this twice, or on a second activity, hands over the same cached view and presenter.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The view is set before the presenter. Getting the presenter for the first time also creates
    // the interactor and the wireframe.
    HomeActivity_MembersInjector.injectView(instance, provideViewProvider.get());
    HomeActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    /**
     * A null module is rejected here at once, not later in build.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * Both the module and the parent component must have been set, or this throws. Each build
     * makes a new component with its own set of cached objects.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerHomeComponent(homeModule, myAppComponent);
    }
  }

  /**
   * Forwards to the parent component and fails fast with a NullPointerException if the parent
   * returns null. The four classes below follow the same pattern for their own service.
   */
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

  private static class FirebaseDbInstanceProvider implements Provider<FirebaseDatabase> {
    private final MyAppComponent myAppComponent;

    FirebaseDbInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseDatabase get() {
      return Preconditions.checkNotNull(myAppComponent.getFirebaseDBInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
