/*
 * Wires the category planner feature for a FragmentCategoryPlanner. The constructor builds a
 * provider graph once, and inject then fills the fragment's presenter and view fields from it.
 * Objects local to the feature come from a CategoryPlannerModule and are cached per component with
 * DoubleCheck. Preferences, the API service and Realm are fetched from a parent MyAppComponent on
 * each request through small adapter providers. The Builder must receive both the module and the
 * parent component before build succeeds.
 */
package develop.lets.craze.modules.planner.submodules.category.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner;
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner_MembersInjector;
import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.category.core.presenter.CategoryPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView;
import develop.lets.craze.modules.planner.submodules.category.wireframe.CategoryPlannerWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerCategoryPlannerComponent implements CategoryPlannerComponent {
  /**
   * Each feature-local provider is memoized for the life of this component, so repeated injections
   * share one view, interactor, wireframe and presenter.
   */
  private Provider<CategoryPlannerView> provideViewProvider;

  /**
   * These three are not cached here. Each get asks the parent component again, so any sharing
   * depends on what MyAppComponent returns.
   */
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<CategoryPlannerInteractor> provideInteractorProvider;

  private Provider<CategoryPlannerWireframe> provideWireframeProvider;

  private Provider<CategoryPlannerPresenter> providePresenterProvider;

  private DaggerCategoryPlannerComponent(
      CategoryPlannerModule categoryPlannerModule, MyAppComponent myAppComponent) {
    initialize(categoryPlannerModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because create captures each provider reference at the moment it runs. For
   * example, moving the presenter step above the view step would hand it a null view provider,
   * which would only fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final CategoryPlannerModule categoryPlannerModule, final MyAppComponent myAppComponent) {

    this.provideViewProvider = DoubleCheck.provider(CategoryPlannerModule_ProvideViewFactory.create(categoryPlannerModule));

    this.getPreferencesInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(
            myAppComponent);

    this.getApiServiceInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(
            myAppComponent);

    this.getRealmInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(myAppComponent);

    // The interactor receives only provider references here; the parent component is not queried
    // until the interactor is first requested.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            CategoryPlannerModule_ProvideInteractorFactory.create(
                categoryPlannerModule,
                getPreferencesInstanceProvider,
                getApiServiceInstanceProvider,
                getRealmInstanceProvider));

    this.provideWireframeProvider =
        DoubleCheck.provider(
            CategoryPlannerModule_ProvideWireframeFactory.create(categoryPlannerModule));

    // Because provideViewProvider is shared with the presenter, the presenter and the fragment's
    // categoryView field get the same cached view object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CategoryPlannerModule_ProvidePresenterFactory.create(
                categoryPlannerModule,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(FragmentCategoryPlanner fragmentCategoryPlanner) {
    injectFragmentCategoryPlanner(fragmentCategoryPlanner);
  }

  private FragmentCategoryPlanner injectFragmentCategoryPlanner(
      FragmentCategoryPlanner fragmentCategoryPlanner) {
    // The presenter is resolved first, which also creates the view through the shared cache, so
    // the view lookup that follows returns that same instance.
    FragmentCategoryPlanner_MembersInjector.injectPresenter(
        fragmentCategoryPlanner, providePresenterProvider.get());
    FragmentCategoryPlanner_MembersInjector.injectView(
        fragmentCategoryPlanner, provideViewProvider.get());
    return fragmentCategoryPlanner;
  }

  public static final class Builder {
    private CategoryPlannerModule categoryPlannerModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    /**
     * Both inputs are required. build throws an IllegalStateException naming the missing class if
     * either setter was not called.
     */
    public CategoryPlannerComponent build() {
      Preconditions.checkBuilderRequirement(categoryPlannerModule, CategoryPlannerModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCategoryPlannerComponent(categoryPlannerModule, myAppComponent);
    }

    public Builder categoryPlannerModule(CategoryPlannerModule categoryPlannerModule) {
      // Null is rejected at the setter, so a missing value can reach build only as a field that
      // was never set, never as an explicit null.
      this.categoryPlannerModule = Preconditions.checkNotNull(categoryPlannerModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  /**
   * Adapts a MyAppComponent provision method to Provider so it can feed the factories. The other
   * two nested classes follow the same pattern for ApiService and PrefUtils.
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getRealmInstance
      implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // A null from the parent component fails fast here with this message rather than being
      // passed to the interactor.
      return Preconditions.checkNotNull(
          myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance
      implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance
      implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(
          myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
