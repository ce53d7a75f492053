/*
 * Builds the objects behind the deals fragment and hands them to it. A Builder takes a DealsModule
 * and the app-wide MyAppComponent, and initialize wires providers for the view, interactor,
 * wireframe and presenter. The preferences, API service and Realm are fetched from MyAppComponent
 * whenever they are asked for. The four module-made objects are wrapped in DoubleCheck, so each is
 * built on first use and then reused for the life of the component. Callers must use builder(),
 * set both inputs and call build() before inject.
 */
package develop.lets.craze.modules.home.submodules.deals.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals;
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals_MembersInjector;
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractor;
import develop.lets.craze.modules.home.submodules.deals.core.presenter.DealsPresenter;
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView;
import develop.lets.craze.modules.home.submodules.deals.wireframe.DealsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDealsComponent implements DealsComponent {
  /**
   * Cached through DoubleCheck, so the view given to the presenter and the view injected into the
   * fragment are one object.
   */
  private Provider<DealsView> provideViewProvider;
  /**
   * These three providers call MyAppComponent on every get and keep nothing, so whether the same
   * instance comes back depends on the app component.
   */
  private Provider<PrefUtils> getPreferencesInstanceProvider;
  private Provider<ApiService> getApiServiceInstanceProvider;
  private Provider<Realm> getRealmInstanceProvider;
  private Provider<DealsInteractor> provideInteractorProvider;
  private Provider<DealsWireframe> provideWireframeProvider;
  private Provider<DealsPresenter> providePresenterProvider;

  private DaggerDealsComponent(
      DealsModule dealsModuleParam,
      MyAppComponent myAppComponentParam) {
    initialize(dealsModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final DealsModule dealsModuleParam,
      final MyAppComponent myAppComponentParam) {
    // Order matters here: each create call captures the provider fields as they are at that
    // moment. A provider must therefore be assigned before any factory that lists it; building the
    // interactor factory before the Realm provider, for example, would pass it a null.
    this.provideViewProvider =
        DoubleCheck.provider(
            DealsModule_ProvideViewFactory.create(
                dealsModuleParam));
    this.getPreferencesInstanceProvider =
        new PreferencesInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider =
        new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider =
        new RealmInstanceProvider(myAppComponentParam);
    // The interactor and its three lookups run only on the first get; every later presenter build
    // within this component reuses that interactor.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            DealsModule_ProvideInteractorFactory.create(
                dealsModuleParam,
                getPreferencesInstanceProvider,
                getApiServiceInstanceProvider,
                getRealmInstanceProvider));
    this.provideWireframeProvider =
        DoubleCheck.provider(DealsModule_ProvideWireframeFactory.create(dealsModuleParam));
    this.providePresenterProvider =
        DoubleCheck.provider(
            DealsModule_ProvidePresenterFactory.create(
                dealsModuleParam,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(FragmentDeals fragmentDeals) {
    injectFragmentDeals(fragmentDeals);
  }

  /**
   * The presenter is fetched first, which also builds the cached view, so the following view
   * lookup returns that same instance. Injecting several fragments through one component gives
   * them all the same presenter and view.
   */
  private FragmentDeals injectFragmentDeals(FragmentDeals instance) {
    FragmentDeals_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentDeals_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private DealsModule dealsModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder dealsModule(DealsModule dealsModule) {
      // A null argument fails here at once with a NullPointerException, not later inside build.
      this.dealsModule = Preconditions.checkNotNull(dealsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * Both inputs are required. If either setter was never called, checkBuilderRequirement throws
     * an IllegalStateException naming the missing class.
     */
    public DealsComponent build() {
      Preconditions.checkBuilderRequirement(dealsModule, DealsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerDealsComponent(dealsModule, myAppComponent);
    }
  }

  /**
   * Adapts a MyAppComponent getter to a Provider. A null from the getter becomes a
   * NullPointerException with this message; the two classes below do the same for the API service
   * and Realm.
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
