/*
 * Builds the object graph for the deals screen from a MyDealsModule and a MyAppComponent, then
 * fills an ActivityMyDeals with a view and presenter from that graph. The builder must receive
 * both inputs before build(), and initialize wires the providers in dependency order. Preferences,
 * the API service and Realm come from the app component on request. The view, interactor,
 * wireframe and presenter providers are wrapped in DoubleCheck, so each is created once per
 * component and reused; the activity and the presenter therefore share one view object.
 */
package develop.lets.craze.modules.myDeals.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.myDeals.ActivityMyDeals;
import develop.lets.craze.modules.myDeals.ActivityMyDeals_MembersInjector;
import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractor;
import develop.lets.craze.modules.myDeals.core.presenter.MyDealsPresenter;
import develop.lets.craze.modules.myDeals.core.view.MyDealsView;
import develop.lets.craze.modules.myDeals.wireframe.MyDealsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerMyDealsComponent implements MyDealsComponent {
  private Provider<PrefUtils> preferencesProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Realm> realmProvider;

  private Provider<MyDealsInteractor> provideInteractorProvider;

  private Provider<MyDealsWireframe> provideWireframeProvider;

  private Provider<MyDealsView> provideViewProvider;

  private Provider<MyDealsPresenter> providePresenterProvider;

  private DaggerMyDealsComponent(MyDealsModule myDealsModuleParam, MyAppComponent myAppComponent) {
    initialize(myDealsModuleParam, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MyDealsModule myDealsModuleParam, final MyAppComponent myAppComponent) {
    // DoubleCheck remembers the first result; the view itself is created lazily on the first
    // get(), not here.
    this.provideViewProvider = DoubleCheck.provider(MyDealsModule_ProvideViewFactory.create(myDealsModuleParam));
    // These adapters cache nothing, so each get() asks the app component again.
    this.preferencesProvider = new PreferencesProvider(myAppComponent);
    this.apiServiceProvider = new ApiServiceProvider(myAppComponent);
    this.realmProvider = new RealmProvider(myAppComponent);
    // The factories capture the provider fields as they are at this point, so every dependency
    // must be assigned on an earlier line or the factory would hold null.
    this.provideInteractorProvider = DoubleCheck.provider(MyDealsModule_ProvideInteractorFactory.create(myDealsModuleParam, preferencesProvider, apiServiceProvider, realmProvider));
    this.provideWireframeProvider = DoubleCheck.provider(MyDealsModule_ProvideWireframeFactory.create(myDealsModuleParam));
    // Because provideViewProvider is memoized, the presenter receives the same view instance that
    // injectActivityMyDeals writes into the activity.
    this.providePresenterProvider = DoubleCheck.provider(MyDealsModule_ProvidePresenterFactory.create(myDealsModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityMyDeals daggerActivity) {
    injectActivityMyDeals(daggerActivity);
  }

  private ActivityMyDeals injectActivityMyDeals(ActivityMyDeals instance) {
    // If this is the first request, this call creates the view, and the presenter fetched below
    // reuses it.
    ActivityMyDeals_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityMyDeals_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * A null argument to either setter throws a NullPointerException at once, and build() throws an
   * IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private MyDealsModule myDealsModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder myDealsModule(MyDealsModule myDealsModule) {
      this.myDealsModule = Preconditions.checkNotNull(myDealsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public MyDealsComponent build() {
      Preconditions.checkBuilderRequirement(myDealsModule, MyDealsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerMyDealsComponent(myDealsModule, myAppComponent);
    }
  }

  /**
   * Turns a null API service from the app component into a NullPointerException with this message,
   * so null never reaches the interactor.
   */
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

  /**
   * Same null check as above, applied to the preferences getter.
   */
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

  /**
   * Same null check as above, applied to the Realm getter.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
