/*
 * Builds the object graph for the venue activity screen from a VenueActivityModule and a
 * MyAppComponent, both of which must be set on the Builder before build(). Here the interactor
 * also depends on an ApiService and a Realm, taken from MyAppComponent through two small adapter
 * providers. Module-backed bindings are wrapped in DoubleCheck, so each is created once per
 * component. The ApiService and Realm adapters query MyAppComponent afresh on every get().
 * inject() fills a FragmentActivityVenue's presenter and view from these providers.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue;
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue_MembersInjector;
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractor;
import develop.lets.craze.modules.venue.submodules.activity.core.presenter.VenueActivityPresenter;
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView;
import develop.lets.craze.modules.venue.submodules.activity.wireframe.VenueActivityWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerVenueActivityComponent implements VenueActivityComponent {
  private Provider<VenueActivityView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<VenueActivityInteractor> provideInteractorProvider;

  private Provider<VenueActivityWireframe> provideWireframeProvider;

  private Provider<VenueActivityPresenter> providePresenterProvider;

  private DaggerVenueActivityComponent(VenueActivityModule venueActivityModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(venueActivityModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final VenueActivityModule venueActivityModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider =
        DoubleCheck.provider(VenueActivityModule_ProvideViewFactory.create(venueActivityModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get() asks MyAppComponent again. It is
    // read only once, though, when the memoized interactor is first built, since nothing else here
    // uses it.
    this.getApiServiceInstanceProvider =
        new GetApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider =
        new GetRealmInstanceProvider(myAppComponentParam);
    // The interactor factory keeps the two adapter providers and resolves them only when the
    // interactor is first requested. As a result, MyAppComponent is not queried during initialize.
    this.provideInteractorProvider =
        DoubleCheck.provider(
          VenueActivityModule_ProvideInteractorFactory.create(venueActivityModuleParam, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider =
        DoubleCheck.provider(VenueActivityModule_ProvideWireframeFactory.create(venueActivityModuleParam));
    // This assignment must come after the view, interactor and wireframe fields are set, because
    // the factory captures their current values. Placed earlier, it would capture null providers
    // and fail on the first get().
    this.providePresenterProvider =
        DoubleCheck.provider(
          VenueActivityModule_ProvidePresenterFactory.create(venueActivityModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentActivityVenue target) {
    injectFragmentActivityVenue(target);
  }

  private FragmentActivityVenue injectFragmentActivityVenue(FragmentActivityVenue instance) {
    // Resolving the presenter first also builds the view through the shared view provider. The
    // view injected on the next line is therefore the same object the presenter received.
    FragmentActivityVenue_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    FragmentActivityVenue_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  private static class GetApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    GetApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from getApiServiceInstance is turned into a NullPointerException here, instead of a
      // null being passed into the interactor.
      return Preconditions.checkNotNull(
              myAppComponent.getApiServiceInstance(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    GetRealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // The Realm is fetched only when requested, and the same null check applies to
      // getRealmInstance.
      return Preconditions.checkNotNull(
              myAppComponent.getRealmInstance(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private VenueActivityModule venueActivityModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public VenueActivityComponent build() {
      // Throws IllegalStateException if venueActivityModule was never set; the next line does the
      // same for myAppComponent.
      Preconditions.checkBuilderRequirement(venueActivityModule, VenueActivityModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerVenueActivityComponent(venueActivityModule, myAppComponent);
    }

    public Builder venueActivityModule(VenueActivityModule venueActivityModule) {
      this.venueActivityModule = Preconditions.checkNotNull(venueActivityModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }
}
