/*
 * Assembles the guests screen's objects and injects them into an ActivityGuests. The builder
 * insists on both a GuestsModule and an app component; initialize then creates providers in
 * dependency order, taking the API service and Realm from the app component and everything else
 * from the module. View, interactor, wireframe and presenter are wrapped in DoubleCheck, so each
 * is built once per component and shared.
 */
package develop.lets.craze.modules.guests.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.guests.ActivityGuests;
import develop.lets.craze.modules.guests.ActivityGuests_MembersInjector;
import develop.lets.craze.modules.guests.core.interactor.GuestsInteractor;
import develop.lets.craze.modules.guests.core.presenter.GuestsPresenter;
import develop.lets.craze.modules.guests.core.view.GuestsView;
import develop.lets.craze.modules.guests.wireframe.GuestsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerGuestsComponent implements GuestsComponent {
  private Provider<GuestsView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<GuestsInteractor> provideInteractorProvider;

  private Provider<GuestsWireframe> provideWireframeProvider;

  private Provider<GuestsPresenter> providePresenterProvider;

  private DaggerGuestsComponent(GuestsModule guestsModuleParam, MyAppComponent myAppComponentParam) {

    initialize(guestsModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final GuestsModule guestsModuleParam, final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(GuestsModule_ProvideViewFactory.create(guestsModuleParam));
    // These adapters forward to the app component without caching, so the interactor factory
    // receives whatever the app component returns when the interactor is first built.
    this.getApiServiceInstanceProvider = new ApiServiceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new RealmProvider(myAppComponentParam);
    // The interactor needs the two app-component providers, so they are created above it; being
    // cached, it asks for ApiService and Realm only once.
    this.provideInteractorProvider = DoubleCheck.provider(GuestsModule_ProvideInteractorFactory.create(guestsModuleParam, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(GuestsModule_ProvideWireframeFactory.create(guestsModuleParam));
    // All four inputs are assigned above because create stores the references passed now, and a
    // null one would fail on the first get.
    this.providePresenterProvider = DoubleCheck.provider(GuestsModule_ProvidePresenterFactory.create(guestsModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityGuests activityGuests) {
    injectActivityGuests(activityGuests);
  }

  private ActivityGuests injectActivityGuests(ActivityGuests instance) {
    // Cached providers mean the view stored on the activity is the same object handed to the
    // presenter's module method.
    ActivityGuests_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityGuests_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Adapts the app component's ApiService accessor to the Provider interface the interactor
   * factory expects.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from the app component raises NullPointerException here rather than reaching the
      // interactor.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static final class Builder {
    private GuestsModule guestsModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder guestsModule(GuestsModule guestsModule) {
      this.guestsModule = Preconditions.checkNotNull(guestsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public GuestsComponent build() {
      // Each missing input throws IllegalStateException with the class's canonical name plus must
      // be set; the setters already reject nulls, so this only catches a setter never called.
      if (guestsModule == null) {
        throw new IllegalStateException(GuestsModule.class.getCanonicalName() + " must be set");
      }
      if (myAppComponent == null) {
        throw new IllegalStateException(MyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuestsComponent(guestsModule, myAppComponent);
    }
  }
}
