/*
 * Builds and holds the object graph for the venue screen. A Builder collects a VenueModule and a
 * MyAppComponent, build() checks that both were supplied, and the constructor wires one memoizing
 * provider per binding. Each provider is wrapped in DoubleCheck, so within one component instance
 * the view, interactor, wireframe and presenter are each created at most once and then reused.
 * inject() takes the view and presenter from those providers and assigns them onto a
 * VenueActivity.
 */
package develop.lets.craze.modules.venue.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.modules.venue.VenueActivity;
import develop.lets.craze.modules.venue.VenueActivity_MembersInjector;
import develop.lets.craze.modules.venue.core.interactor.VenueInteractor;
import develop.lets.craze.modules.venue.core.presenter.VenuePresenter;
import develop.lets.craze.modules.venue.core.view.VenueView;
import develop.lets.craze.modules.venue.wireframe.VenueWireframe;

import javax.inject.Provider;

public final class DaggerVenueComponent implements VenueComponent {
  private Provider<VenueView> provideViewProvider;

  private Provider<VenueInteractor> provideInteractorProvider;

  private Provider<VenueWireframe> provideWireframeProvider;

  private Provider<VenuePresenter> providePresenterProvider;

  private DaggerVenueComponent(VenueModule venueModuleParam, MyAppComponent myAppComponentParam) {

    initialize(venueModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VenueModule venueModuleParam, final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(VenueModule_ProvideViewFactory.create(venueModuleParam));

    this.provideInteractorProvider = DoubleCheck.provider(VenueModule_ProvideInteractorFactory.create(venueModuleParam));

    this.provideWireframeProvider = DoubleCheck.provider(VenueModule_ProvideWireframeFactory.create(venueModuleParam));

    // The presenter provider is built last because its factory captures the three providers above.
    // It calls get() on them only when the presenter is first requested, so the presenter receives
    // the same view instance that inject later assigns to the activity.
    this.providePresenterProvider = DoubleCheck.provider(VenueModule_ProvidePresenterFactory.create(venueModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));

  }

  @Override
  public void inject(VenueActivity activity) {
    injectVenueActivity(activity);
  }

  private VenueActivity injectVenueActivity(VenueActivity instance) {
    // Both objects come from the cached providers, so injecting two activities with one component
    // gives them the same view and presenter objects.
    VenueActivity_MembersInjector.injectView(instance, provideViewProvider.get());

    VenueActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private VenueModule venueModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public VenueComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called, so
      // a half-configured component cannot be built.
      Preconditions.checkBuilderRequirement(venueModule, VenueModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerVenueComponent(venueModule, myAppComponent);
    }

    public Builder venueModule(VenueModule venueModule) {
      // A null argument fails here with a NullPointerException rather than later at build().
      this.venueModule = Preconditions.checkNotNull(venueModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }
}
