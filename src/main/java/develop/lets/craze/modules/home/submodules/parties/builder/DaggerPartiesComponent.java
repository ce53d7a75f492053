/*
 * Wires the parties screen. A presenter is built from a module-made view, a module-made wireframe,
 * and an interactor that draws PrefUtils, ApiService and Realm from the app component. The
 * presenter and view are then set on a FragmentParties. initialize links the providers so that
 * each holds its dependencies' providers, and nothing is created before the first inject. View,
 * interactor, wireframe and presenter are each cached by DoubleCheck per component instance. The
 * Builder is the only way to build this component, and it needs both the module and the app
 * component.
 */
package develop.lets.craze.modules.home.submodules.parties.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.parties.FragmentParties;
import develop.lets.craze.modules.home.submodules.parties.FragmentParties_MembersInjector;
import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesInteractor;
import develop.lets.craze.modules.home.submodules.parties.core.presenter.PartiesPresenter;
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView;
import develop.lets.craze.modules.home.submodules.parties.wireframe.PartiesWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerPartiesComponent implements PartiesComponent {
  private Provider<PartiesView> provideViewProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<PartiesInteractor> provideInteractorProvider;

  private Provider<PartiesWireframe> provideWireframeProvider;

  private Provider<PartiesPresenter> providePresenterProvider;

  private DaggerPartiesComponent(
      PartiesModule partiesModuleParam, MyAppComponent myAppComponentParam) {
    initialize(partiesModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PartiesModule partiesModuleParam, final MyAppComponent myAppComponentParam) {
    // Cached, so the presenter and the fragment end up with the same view object.
    this.provideViewProvider =
        DoubleCheck.provider(PartiesModule_ProvideViewFactory.create(partiesModuleParam));
    // The three app-level providers do not cache. Because the interactor that reads them is
    // cached, each is read once per component in this graph.
    this.getPreferencesInstanceProvider =
        new MyAppComponentPreferencesProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider =
        new MyAppComponentApiServiceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new MyAppComponentRealmProvider(myAppComponentParam);
    // Must come after the three providers it captures, since create stores their current
    // references.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            PartiesModule_ProvideInteractorFactory.create(
                partiesModuleParam,
                getPreferencesInstanceProvider,
                getApiServiceInstanceProvider,
                getRealmInstanceProvider));
    // The wireframe has no dependencies, so it only has to be assigned before the presenter.
    this.provideWireframeProvider =
        DoubleCheck.provider(PartiesModule_ProvideWireframeFactory.create(partiesModuleParam));
    // Assigned last because it captures the view, interactor and wireframe providers. Any of them
    // still null here would fail on the first get.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PartiesModule_ProvidePresenterFactory.create(
                partiesModuleParam,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(FragmentParties fragmentParties) {
    injectFragmentParties(fragmentParties);
  }

  private FragmentParties injectFragmentParties(FragmentParties instance) {
    // The presenter is fetched first, which creates and caches the view. The next line then
    // returns that same view.
    FragmentParties_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentParties_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately. build fails, naming the class, if either value was never
   * supplied.
   */
  public static final class Builder {
    private PartiesModule partiesModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public Builder partiesModule(PartiesModule partiesModule) {
      this.partiesModule = Preconditions.checkNotNull(partiesModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public PartiesComponent build() {
      Preconditions.checkBuilderRequirement(partiesModule, PartiesModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerPartiesComponent(partiesModule, myAppComponent);
    }
  }

  /**
   * Adapts the app component's PrefUtils accessor to a Provider. It is called on each get, and
   * null throws NullPointerException.
   */
  private static class MyAppComponentPreferencesProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    MyAppComponentPreferencesProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(
          myAppComponent.getPreferencesInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for ApiService, with the same null rejection.
   */
  private static class MyAppComponentApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    MyAppComponentApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          myAppComponent.getApiServiceInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for Realm. The object returned is whatever the app component gives on each call.
   */
  private static class MyAppComponentRealmProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    MyAppComponentRealmProvider(MyAppComponent myAppComponent) {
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
