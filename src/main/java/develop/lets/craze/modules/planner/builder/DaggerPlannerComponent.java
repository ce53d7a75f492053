/*
 * Builds the planner screen's object graph from a PlannerModule and a MyAppComponent, then injects
 * it into a FragmentPlanner. initialize wires the providers in dependency order: the view first,
 * then adapters that fetch preferences, the API service and Realm from the app component. The
 * interactor is built from those three, then the wireframe, and last the presenter from the view,
 * interactor and wireframe. Module objects are wrapped in DoubleCheck, so each is created once per
 * component and reused. The Builder must receive both inputs before build.
 */
package develop.lets.craze.modules.planner.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.planner.FragmentPlanner;
import develop.lets.craze.modules.planner.FragmentPlanner_MembersInjector;
import develop.lets.craze.modules.planner.core.interactor.PlannerInteractor;
import develop.lets.craze.modules.planner.core.presenter.PlannerPresenter;
import develop.lets.craze.modules.planner.core.view.PlannerView;
import develop.lets.craze.modules.planner.wireframe.PlannerWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerPlannerComponent implements PlannerComponent {
  /**
   * These three adapters are not cached here, so each get calls the app component again.
   */
  private Provider<Realm> getRealmInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<PlannerInteractor> provideInteractorProvider;

  private Provider<PlannerView> provideViewProvider;

  private Provider<PlannerWireframe> provideWireframeProvider;

  private Provider<PlannerPresenter> providePresenterProvider;

  private DaggerPlannerComponent(PlannerModule plannerModule, MyAppComponent myAppComponent) {
    initialize(plannerModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PlannerModule plannerModule, final MyAppComponent myAppComponent) {

    // DoubleCheck returns the same PlannerView on every get. As a result, the fragment and the
    // presenter end up holding one shared view object.
    this.provideViewProvider =
        DoubleCheck.provider(PlannerModule_ProvideViewFactory.create(plannerModule));

    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponent);

    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponent);

    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponent);

    // This must follow the three adapter assignments, because the factory captures the fields'
    // current values. Moving it earlier would hand it null providers.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            PlannerModule_ProvideInteractorFactory.create(
                plannerModule,
                getPreferencesInstanceProvider,
                getApiServiceInstanceProvider,
                getRealmInstanceProvider));

    this.provideWireframeProvider =
        DoubleCheck.provider(PlannerModule_ProvideWireframeFactory.create(plannerModule));

    // This is assigned last because it captures the view, interactor and wireframe providers,
    // which must already be set.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PlannerModule_ProvidePresenterFactory.create(
                plannerModule,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(FragmentPlanner activity) {
    injectFragmentPlanner(activity);
  }

  /**
   * The presenter is fetched first, and its first fetch also creates the cached view. The
   * following view fetch therefore returns that same object.
   */
  private FragmentPlanner injectFragmentPlanner(FragmentPlanner instance) {
    FragmentPlanner_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentPlanner_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private PlannerModule plannerModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public Builder plannerModule(PlannerModule plannerModule) {
      // A null argument throws NullPointerException here, not later at build.
      this.plannerModule = Preconditions.checkNotNull(plannerModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * A missing input raises IllegalStateException naming its class. For example, setting only
     * plannerModule reports MyAppComponent as missing.
     */
    public PlannerComponent build() {
      if (plannerModule == null) {
        throw new IllegalStateException(PlannerModule.class.getCanonicalName() + " must be set");
      }
      if (myAppComponent == null) {
        throw new IllegalStateException(MyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlannerComponent(plannerModule, myAppComponent);
    }
  }

  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // A null from the app component fails here with NullPointerException rather than reaching
      // the interactor.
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
