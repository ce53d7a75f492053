/*
 * Builds the object graph for the help screen and writes a HelpView and a HelpPresenter into a
 * HelpLayout. The Builder collects a HelpModule and a MyAppComponent, and build() checks both
 * before running initialize(). initialize() chains the providers: ApiService and PrefUtils come
 * from the app component, and the module's factories turn them into a HelpInteractor and then a
 * HelpPresenter. Each component instance keeps a single view, interactor and presenter and hands
 * them to every layout it injects.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout;
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractor;
import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.HelpPresenter;
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerHelpComponent implements HelpComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() asks the module for the view and every later get()
   * returns that same object for this component.
   */
  private Provider<HelpView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<HelpInteractor> provideInteractorProvider;

  private Provider<HelpPresenter> providePresenterProvider;

  private DaggerHelpComponent(HelpModule helpModuleParam, MyAppComponent myAppComponentParam) {
    initialize(helpModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HelpModule helpModuleParam, final MyAppComponent myAppComponentParam) {

    // Order matters here. Each create() call captures the provider fields as they stand at that
    // moment, so the view, ApiService and PrefUtils providers must be assigned before the
    // interactor and presenter factories are built, or those factories would hold null.
    this.provideViewProvider = DoubleCheck.provider(HelpModule_ProvideViewFactory.create(helpModuleParam));
    // Not wrapped in DoubleCheck, so every get() goes back to the app component, and whether the
    // same ApiService comes back is up to MyAppComponent.
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(HelpModule_ProvideInteractorFactory.create(helpModuleParam, getApiServiceInstanceProvider, getPreferencesInstanceProvider));
    // The presenter factory receives the cached view provider, so the presenter and the HelpLayout
    // share one HelpView object.
    this.providePresenterProvider = DoubleCheck.provider(HelpModule_ProvidePresenterFactory.create(helpModuleParam, provideViewProvider, provideInteractorProvider));
  }

  @Override
  public void inject(HelpLayout helpLayout) {
    injectHelpLayout(helpLayout);
  }

  /**
   * The first call creates the view, then the presenter, whose creation first builds the
   * interactor. Injecting another layout reuses all three.
   */
  private HelpLayout injectHelpLayout(HelpLayout instance) {
    HelpLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    HelpLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // reaching the interactor.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private HelpModule helpModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder helpModule(HelpModule helpModule) {
      // A null module is refused here at once; a module that is never set is caught later in
      // build().
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public HelpComponent build() {
      // Throws IllegalStateException if either setter was never called, so no component exists
      // with a missing dependency.
      Preconditions.checkBuilderRequirement(helpModule, HelpModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerHelpComponent(helpModule, myAppComponent);
    }
  }
}
