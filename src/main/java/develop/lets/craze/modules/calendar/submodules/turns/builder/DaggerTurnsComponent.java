/*
 * Assembles the turns screen's view, interactor, wireframe and presenter and injects them into a
 * FragmentTurns. The Builder insists on a TurnsModule and a MyAppComponent. initialize then builds
 * providers in dependency order, drawing an ApiService and a Realm from the app component for the
 * interactor, which joins the view and wireframe as inputs to the presenter. Module-backed
 * providers are wrapped in DoubleCheck, so one component instance builds each of those objects
 * once and reuses it on every inject.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns;
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns_MembersInjector;
import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.TurnsInteractor;
import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.TurnsPresenter;
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView;
import develop.lets.craze.modules.calendar.submodules.turns.wireframe.TurnsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerTurnsComponent implements TurnsComponent {
  private Provider<TurnsView> provideViewProvider;
  /**
   * The two app component adapters are not cached here; each get asks MyAppComponent again.
   */
  private Provider<ApiService> getApiServiceInstanceProvider;
  private Provider<Realm> getRealmInstanceProvider;
  private Provider<TurnsInteractor> provideInteractorProvider;
  private Provider<TurnsWireframe> provideWireframeProvider;
  private Provider<TurnsPresenter> providePresenterProvider;

  private DaggerTurnsComponent(TurnsModule turnsModule, MyAppComponent myAppComponent) {
    initialize(turnsModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TurnsModule turnsModule, final MyAppComponent myAppComponent) {

    // Created before the presenter provider because its reference is passed into that factory;
    // reordering would hand the factory a null provider.
    this.provideViewProvider =
        DoubleCheck.provider(TurnsModule_ProvideViewFactory.create(turnsModule));

    this.getApiServiceInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(myAppComponent);

    // Because the interactor provider below caches, this adapter is called only when an interactor
    // is actually built, normally once per component.
    this.getRealmInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(myAppComponent);

    // On each build the ApiService is fetched before the Realm, matching the argument order of
    // TurnsModule.provideInteractor.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            TurnsModule_ProvideInteractorFactory.create(
                turnsModule, getApiServiceInstanceProvider, getRealmInstanceProvider));

    this.provideWireframeProvider =
        DoubleCheck.provider(TurnsModule_ProvideWireframeFactory.create(turnsModule));

    // Takes the same cached view provider that injectFragmentTurns uses, so the presenter and the
    // fragment see one TurnsView.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TurnsModule_ProvidePresenterFactory.create(
                turnsModule,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(FragmentTurns fragment) {
    injectFragmentTurns(fragment);
  }

  /**
   * Presenter is fetched first; building it pulls the view through the shared cached provider, so
   * the view fetched on the next line is that same instance.
   */
  private FragmentTurns injectFragmentTurns(FragmentTurns instance) {
    FragmentTurns_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentTurns_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private TurnsModule turnsModule;
    private MyAppComponent myAppComponent;

    private Builder() {}

    /**
     * A missing module or app component makes checkBuilderRequirement throw IllegalStateException
     * naming the class.
     */
    public TurnsComponent build() {
      Preconditions.checkBuilderRequirement(turnsModule, TurnsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerTurnsComponent(turnsModule, myAppComponent);
    }

    /**
     * Null is rejected immediately with NullPointerException.
     */
    public Builder turnsModule(TurnsModule turnsModule) {
      this.turnsModule = Preconditions.checkNotNull(turnsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  /**
   * Bridges MyAppComponent.getApiServiceInstance to a Provider; a null result throws
   * NullPointerException with the component-method message.
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance
      implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(
        MyAppComponent myAppComponent) {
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
   * Same bridge for getRealmInstance, with the same null check on the returned Realm.
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getRealmInstance
      implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(MyAppComponent myAppComponent) {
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
