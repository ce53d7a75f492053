/*
 * Builds the object graph for the detail category fragment. Builder collects a
 * DetailCategoryModule and a MyAppComponent, build checks that both were set, and the constructor
 * wires every provider in initialize. View, interactor, wireframe and presenter each come from a
 * module factory wrapped in DoubleCheck, so each is created at most once per component and then
 * reused. The ApiService is read from the parent component only when the interactor is first
 * built. inject then sets the fragment's presenter and view from those cached providers.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory;
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory_MembersInjector;
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractor;
import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DetailCategoryPresenter;
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView;
import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DetailCategoryWireframe;

import javax.inject.Provider;

public final class DaggerDetailCategoryComponent implements DetailCategoryComponent {
  private Provider<DetailCategoryView> provideViewProvider;

  private Provider<DetailCategoryInteractor> provideInteractorProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<DetailCategoryWireframe> provideWireframeProvider;

  private Provider<DetailCategoryPresenter> providePresenterProvider;

  private DaggerDetailCategoryComponent(DetailCategoryModule detailCategoryModuleParam,
      MyAppComponent myAppComponentParam) {

    // All provider fields stay null until initialize runs, so it has to finish in the constructor
    // before any inject call can use them.
    initialize(detailCategoryModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DetailCategoryModule detailCategoryModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider =
        DoubleCheck.provider(DetailCategoryModule_ProvideViewFactory.create(detailCategoryModuleParam));
    // The ApiService provider is created and stored inside the argument list. The interactor
    // factory only calls it on its first get, so the parent component is not queried while the
    // component is being built.
    this.provideInteractorProvider =
        DoubleCheck.provider(DetailCategoryModule_ProvideInteractorFactory.create(detailCategoryModuleParam, this.getApiServiceInstanceProvider = new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(myAppComponentParam)));
    this.provideWireframeProvider =
        DoubleCheck.provider(DetailCategoryModule_ProvideWireframeFactory.create(detailCategoryModuleParam));
    // The presenter is wired last because its factory takes the view, interactor and wireframe
    // providers assigned above; moving this earlier would hand it null providers. Since the view
    // provider is cached, the view given to the presenter is the same object later set on the
    // fragment.
    this.providePresenterProvider =
        DoubleCheck.provider(DetailCategoryModule_ProvidePresenterFactory.create(detailCategoryModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentDetailCategory fragmentDetailCategory) {
    injectFragmentDetailCategory(fragmentDetailCategory);
  }

  private FragmentDetailCategory injectFragmentDetailCategory(
      FragmentDetailCategory instance) {
    // The first get builds the presenter and, through it, the view, interactor, ApiService lookup
    // and wireframe. Later inject calls on the same component reuse all of them, so two fragments
    // injected by one component share one presenter.
    FragmentDetailCategory_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    // This returns the cached view that the presenter already received, not a new one.
    FragmentDetailCategory_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private DetailCategoryModule detailCategoryModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder detailCategoryModule(DetailCategoryModule detailCategoryModule) {
      // A null module is rejected here with a NullPointerException rather than later in build.
      this.detailCategoryModule = Preconditions.checkNotNull(detailCategoryModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public DetailCategoryComponent build() {
      // Throws IllegalStateException if either setter was never called, so a component is never
      // built with a missing module or parent.
      Preconditions.checkBuilderRequirement(detailCategoryModule, DetailCategoryModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerDetailCategoryComponent(detailCategoryModule, myAppComponent);
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance implements
      Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(
        MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // Asks the parent component each time get is called. A null result throws
      // NullPointerException with this message instead of reaching the interactor.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
