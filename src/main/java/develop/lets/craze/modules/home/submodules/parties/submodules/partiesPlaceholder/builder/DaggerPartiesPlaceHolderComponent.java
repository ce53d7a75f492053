/*
 * Builds the object graph for the parties placeholder screen and injects it into
 * FragmentPartiesPlaceHolder. The module supplies the view, wireframe, interactor and presenter,
 * while preferences, the API service and Realm come from MyAppComponent through small adapter
 * providers. The presenter provider depends on the view, interactor and wireframe providers, and
 * the interactor provider depends on the three app-level ones. Module bindings are wrapped in
 * DoubleCheck, so each is built at most once per component and reused by later inject calls.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder_MembersInjector;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderInteractor;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.PartiesPlaceHolderPresenter;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.PartiesPlaceHolderWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerPartiesPlaceHolderComponent implements PartiesPlaceHolderComponent {
  /**
   * Cached by DoubleCheck, so the view handed to the presenter and the view set on the fragment
   * are the same object.
   */
  private Provider<PartiesPlaceHolderView> provideViewProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<PartiesPlaceHolderInteractor> provideInteractorProvider;

  private Provider<PartiesPlaceHolderWireframe> provideWireframeProvider;

  private Provider<PartiesPlaceHolderPresenter> providePresenterProvider;

  private DaggerPartiesPlaceHolderComponent(PartiesPlaceHolderModule partiesPlaceHolderModuleParam,
      MyAppComponent myAppComponentParam) {
    initialize(partiesPlaceHolderModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PartiesPlaceHolderModule partiesPlaceHolderModuleParam,
      final MyAppComponent myAppComponentParam) {
    // Order matters: each factory keeps the provider references passed in, so the view,
    // preference, API and Realm providers must be assigned before the interactor and presenter
    // factories are created, or those factories would hold null.
    this.provideViewProvider = DoubleCheck.provider(PartiesPlaceHolderModule_ProvideViewFactory.create(partiesPlaceHolderModuleParam));
    // The three adapters are not wrapped in DoubleCheck, so each get calls MyAppComponent again;
    // only the interactor factory reads them.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    // Since the interactor is cached, those adapters run only once, on the first presenter
    // request, and later injections reuse the same preferences, API service and Realm.
    this.provideInteractorProvider = DoubleCheck.provider(PartiesPlaceHolderModule_ProvideInteractorFactory.create(partiesPlaceHolderModuleParam, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(PartiesPlaceHolderModule_ProvideWireframeFactory.create(partiesPlaceHolderModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(PartiesPlaceHolderModule_ProvidePresenterFactory.create(partiesPlaceHolderModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentPartiesPlaceHolder fragment) {
    injectFragmentPartiesPlaceHolder(fragment);
  }

  private FragmentPartiesPlaceHolder injectFragmentPartiesPlaceHolder(
      FragmentPartiesPlaceHolder instance) {
    // The presenter is requested first, and building it creates and caches the view, so the next
    // line gets that same view. On a second inject through the same component, no module method
    // runs again and the fragment receives the same presenter and view.
    FragmentPartiesPlaceHolder_MembersInjector.injectPlaceHolderPresenter(instance, providePresenterProvider.get());
    FragmentPartiesPlaceHolder_MembersInjector.injectPlaceHolderView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private PartiesPlaceHolderModule partiesPlaceHolderModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder partiesPlaceHolderModule(PartiesPlaceHolderModule partiesPlaceHolderModule) {
      this.partiesPlaceHolderModule = Preconditions.checkNotNull(partiesPlaceHolderModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public PartiesPlaceHolderComponent build() {
      // Both dependencies are required: build throws IllegalStateException naming the missing
      // class if either setter was skipped. A module or app component supplied twice keeps the
      // last value.
      Preconditions.checkBuilderRequirement(partiesPlaceHolderModule, PartiesPlaceHolderModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerPartiesPlaceHolderComponent(partiesPlaceHolderModule, myAppComponent);
    }
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // Fails with a NullPointerException if the app component returns null, instead of letting a
      // null service reach the interactor.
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
