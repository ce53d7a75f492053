/*
 * Assembles the category screen's objects from a CategoryModule and a MyAppComponent and injects
 * them into a CategoryActivity. The Builder collects both inputs, and build() refuses to go on
 * unless each was set. initialize then wires the providers in dependency order. The module
 * factories are wrapped in DoubleCheck, so each object is created once per component. PrefUtils,
 * ApiService and Realm are fetched from MyAppComponent when needed. inject() fills the activity
 * from the same cached providers the presenter was built with.
 */
package develop.lets.craze.modules.category.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.category.CategoryActivity;
import develop.lets.craze.modules.category.CategoryActivity_MembersInjector;
import develop.lets.craze.modules.category.core.interactor.CategoryInteractor;
import develop.lets.craze.modules.category.core.presenter.CategoryPresenter;
import develop.lets.craze.modules.category.core.view.CategoryView;
import develop.lets.craze.modules.category.wireframe.CategoryWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerCategoryComponent implements CategoryComponent {
  private Provider<CategoryView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  /**
   * Only the interactor factory uses this provider, and that factory is wrapped in DoubleCheck, so
   * MyAppComponent is asked for a Realm at most once per component.
   */
  private Provider<Realm> getRealmInstanceProvider;

  private Provider<CategoryInteractor> provideInteractorProvider;

  private Provider<CategoryWireframe> provideWireframeProvider;

  private Provider<CategoryPresenter> providePresenterProvider;

  private DaggerCategoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the result of the first get(), so the activity's view field and the view
    // given to the presenter are the same object.
    this.provideViewProvider = DoubleCheck.provider(CategoryModule_ProvideViewFactory.create(builder.categoryModule));
    this.getPreferencesInstanceProvider =
        new GetPreferencesInstanceProvider(builder.myAppComponent);
    this.getApiServiceInstanceProvider =
        new GetApiServiceInstanceProvider(builder.myAppComponent);
    this.getRealmInstanceProvider =
        new GetRealmInstanceProvider(builder.myAppComponent);

    // This line must come after the three app-level providers are assigned, because create()
    // captures the field values as they are here. A field that was still null would be stored and
    // fail only on the first get().
    this.provideInteractorProvider = DoubleCheck.provider(CategoryModule_ProvideInteractorFactory.create(builder.categoryModule, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(CategoryModule_ProvideWireframeFactory.create(builder.categoryModule));
    // The presenter provider is created last because it takes the view, interactor and wireframe
    // providers. Its first get() also builds the interactor, which pulls in PrefUtils, ApiService
    // and Realm.
    this.providePresenterProvider = DoubleCheck.provider(CategoryModule_ProvidePresenterFactory.create(builder.categoryModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(CategoryActivity activity) {
    injectCategoryActivity(activity);
  }

  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    // Both fetches go through the cached provideViewProvider, so fetching the view before the
    // presenter changes only which call creates the view, not which view results.
    CategoryActivity_MembersInjector.injectView(instance, provideViewProvider.get());
    CategoryActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CategoryModule categoryModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public CategoryComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when a
      // setter was never called.
      Preconditions.checkBuilderRequirement(categoryModule, CategoryModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCategoryComponent(this);
    }
  }

  /**
   * Adapts a MyAppComponent getter to the Provider interface and throws a NullPointerException if
   * the getter returns null. The ApiService and Realm adapters below follow the same pattern.
   */
  private static class GetPreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    GetPreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    GetApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    GetRealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
