/*
 * Builds and holds the map screen's object graph, then injects it into a FragmentMap. The Builder
 * requires a MapModule and a MyAppComponent, and the private constructor hands both to initialize,
 * which wires every provider once. Preferences, API service and Realm are fetched from the app
 * component through small adapters that reject null. View, interactor, wireframe and presenter
 * come from the module and are wrapped in DoubleCheck, so each is made at most once per component
 * and then reused. inject reads the cached presenter and view into the fragment.
 */
package develop.lets.craze.modules.home.submodules.map.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.map.FragmentMap;
import develop.lets.craze.modules.home.submodules.map.FragmentMap_MembersInjector;
import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractor;
import develop.lets.craze.modules.home.submodules.map.core.presenter.MapPresenter;
import develop.lets.craze.modules.home.submodules.map.core.view.MapView;
import develop.lets.craze.modules.home.submodules.map.wireframe.MapWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  private Provider<MapView> provideViewProvider;

  private Provider<PrefUtils> preferencesInstanceProvider;

  private Provider<ApiService> apiServiceInstanceProvider;

  private Provider<Realm> realmInstanceProvider;

  private Provider<MapInteractor> provideInteractorProvider;

  private Provider<MapWireframe> provideWireframeProvider;

  private Provider<MapPresenter> providePresenterProvider;

  private DaggerMapComponent(MapModule mapModuleParam, MyAppComponent myAppComponentParam) {

    initialize(mapModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MapModule mapModuleParam, final MyAppComponent myAppComponentParam) {
    // DoubleCheck caches the first result, so the view handed to the presenter and the view
    // injected into the fragment are the same object.
    this.provideViewProvider = DoubleCheck.provider(MapModule_ProvideViewFactory.create(mapModuleParam));
    // These three are not wrapped in DoubleCheck: every get asks the app component again, so
    // whether the same instance comes back depends on the app component.
    this.preferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.apiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.realmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    // The factory captures the provider references as they are at this moment, so the three
    // app-level providers must be assigned above; built earlier, it would receive null providers.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            MapModule_ProvideInteractorFactory.create(
                mapModuleParam,
                preferencesInstanceProvider,
                apiServiceInstanceProvider,
                realmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(MapModule_ProvideWireframeFactory.create(mapModuleParam));
    // Assigned last because it depends on the view, interactor and wireframe providers; nothing is
    // constructed until the first get.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MapModule_ProvidePresenterFactory.create(
                mapModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentMap fragmentMap) {
    injectFragmentMap(fragmentMap);
  }

  private FragmentMap injectFragmentMap(FragmentMap instance) {
    // Asking for the presenter first triggers creation of the view, interactor and wireframe
    // through the chain; the next line then receives the already cached view.
    FragmentMap_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentMap_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private MapModule mapModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public Builder mapModule(MapModule mapModule) {
      // A null argument throws at once, so a missing dependency surfaces here rather than at build
      // time.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public MapComponent build() {
      // Throws if either setter was never called; both dependencies are mandatory.
      Preconditions.checkBuilderRequirement(mapModule, MapModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerMapComponent(mapModule, myAppComponent);
    }
  }

  /**
   * Adapts a MyAppComponent getter to the Provider interface so the module factories can consume
   * app-level objects.
   */
  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // flowing into the interactor.
      return Preconditions.checkNotNull(
          myAppComponent.getPreferencesInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          myAppComponent.getApiServiceInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          myAppComponent.getRealmInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
