/*
 * Builds the object graph for the happening screen and injects it into a FragmentHappening.
 * Builder collects a HappeningModule and a MyAppComponent, and build checks that both are present.
 * initialize then wires the providers. The view, interactor, wireframe and presenter come from the
 * module, each wrapped in DoubleCheck so that this component creates it at most once. Preferences,
 * API service and Realm are looked up from the app component on every request. inject copies the
 * cached presenter and view into the fragment's fields.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening;
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening_MembersInjector;
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractor;
import develop.lets.craze.modules.venue.submodules.happening.core.presenter.HappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView;
import develop.lets.craze.modules.venue.submodules.happening.wireframe.HappeningWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerHappeningComponent implements HappeningComponent {
  private Provider<HappeningView> provideViewProvider;

  private Provider<HappeningInteractor> provideInteractorProvider;

  private Provider<HappeningWireframe> provideWireframeProvider;

  private Provider<HappeningPresenter> providePresenterProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private DaggerHappeningComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first view it creates, so the view passed to the presenter's provider
    // and the view injected into the fragment are the same object.
    this.provideViewProvider = DoubleCheck.provider(HappeningModule_ProvideViewFactory.create(builder.happeningModule));
    // These three adapters cache nothing, and each get calls the app component again. The
    // interactor reaches them only once because its own provider is cached.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(builder.myAppComponent);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(builder.myAppComponent);
    this.getRealmInstanceProvider = new RealmInstanceProvider(builder.myAppComponent);
    // Must run after the three adapters above are assigned, because the factory keeps the
    // references it is given; a null passed here would fail at the first get.
    this.provideInteractorProvider = DoubleCheck.provider(HappeningModule_ProvideInteractorFactory.create(builder.happeningModule, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(HappeningModule_ProvideWireframeFactory.create(builder.happeningModule));
    // Comes last because it needs the view, interactor and wireframe providers. The first get
    // creates all three through their caches, then the presenter.
    this.providePresenterProvider = DoubleCheck.provider(HappeningModule_ProvidePresenterFactory.create(builder.happeningModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentHappening fragmentHappening) {
    injectFragmentHappening(fragmentHappening);
  }

  private FragmentHappening injectFragmentHappening(FragmentHappening instance) {
    // Both values come from cached providers. Two inject calls on the same component therefore
    // give both fragments one shared presenter and one shared view.
    FragmentHappening_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentHappening_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private HappeningModule happeningModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder happeningModule(HappeningModule happeningModule) {
      // checkNotNull throws NullPointerException at the setter, so the null checks in build only
      // catch setters that were never called.
      this.happeningModule = Preconditions.checkNotNull(happeningModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing one throws IllegalStateException naming its class,
     * before any provider is created.
     */
    public HappeningComponent build() {
      if (happeningModule == null) {
        throw new IllegalStateException(HappeningModule.class.getCanonicalName() + " must be set");
      }
      if (myAppComponent == null) {
        throw new IllegalStateException(MyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHappeningComponent(this);
    }
  }

  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // If the app component returns null, a NullPointerException is thrown here at lookup time
      // instead of later inside the interactor.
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
