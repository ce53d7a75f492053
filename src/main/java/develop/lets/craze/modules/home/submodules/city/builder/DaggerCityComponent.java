/*
 * Dagger component that wires the city screen. It combines CityModule bindings with the PrefUtils
 * and ApiService exposed by MyAppComponent, and injects the resulting presenter and view into
 * FragmentCity. The Builder must receive both the module and the app component before build(). The
 * constructor then creates the provider graph once in initialize. View, interactor, wireframe and
 * presenter are wrapped in DoubleCheck, so each is created on first request and reused for the
 * life of this component. The app-level services are fetched from MyAppComponent on every get() of
 * their providers.
 */
package develop.lets.craze.modules.home.submodules.city.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.city.FragmentCity;
import develop.lets.craze.modules.home.submodules.city.FragmentCity_MembersInjector;
import develop.lets.craze.modules.home.submodules.city.core.interactor.CityInteractor;
import develop.lets.craze.modules.home.submodules.city.core.presenter.CityPresenter;
import develop.lets.craze.modules.home.submodules.city.core.view.CityView;
import develop.lets.craze.modules.home.submodules.city.wireframe.CityWireframe;

import javax.inject.Provider;

public final class DaggerCityComponent implements CityComponent {
  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<CityView> provideViewProvider;

  private Provider<CityInteractor> provideInteractorProvider;

  private Provider<CityWireframe> provideWireframeProvider;

  private Provider<CityPresenter> providePresenterProvider;

  private DaggerCityComponent(CityModule cityModuleParam, MyAppComponent myAppComponentParam) {
    initialize(cityModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CityModule cityModuleParam, final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(CityModule_ProvideViewFactory.create(cityModuleParam));
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    // The app-level providers do not cache, but the DoubleCheck wrapper means the interactor, and
    // so its calls into MyAppComponent, is created at most once.
    this.provideInteractorProvider = DoubleCheck.provider(CityModule_ProvideInteractorFactory.create(cityModuleParam, getPreferencesInstanceProvider, getApiServiceInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(CityModule_ProvideWireframeFactory.create(cityModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(CityModule_ProvidePresenterFactory.create(cityModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentCity fragmentCity) {
    injectFragmentCity(fragmentCity);
  }

  private FragmentCity injectFragmentCity(FragmentCity instance) {
    // The presenter is resolved first. Because it uses the same memoized view provider, the view
    // injected next is the same instance the presenter received.
    FragmentCity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentCity_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private CityModule cityModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder cityModule(CityModule cityModule) {
      // Null arguments are refused here, so build() only has to detect values that were never set.
      this.cityModule = Preconditions.checkNotNull(cityModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * Both inputs are required. If either is missing, checkBuilderRequirement throws an
     * IllegalStateException naming its class.
     */
    public CityComponent build() {
      Preconditions.checkBuilderRequirement(cityModule, CityModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCityComponent(cityModule, myAppComponent);
    }
  }

  /**
   * Adapts MyAppComponent's getter to a Provider so the interactor factory can take it. A null
   * result is rejected rather than injected.
   */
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
}
