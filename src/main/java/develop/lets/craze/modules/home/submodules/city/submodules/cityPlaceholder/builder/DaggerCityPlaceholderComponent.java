/*
 * Assembles the city placeholder graph for a FragmentCityPlaceholder. The Builder collects a
 * CityPlaceholderModule and a MyAppComponent, build checks that both are set, and the constructor
 * wires the factory chain once. PrefUtils comes from the app component through a small adapter,
 * while the view, interactor, wireframe and presenter are each wrapped in DoubleCheck, so each is
 * created at most once per component instance. inject then hands the fragment the cached presenter
 * and the same view object that the presenter received.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder_MembersInjector;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.CityPlaceholderInteractor;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.CityPlaceholderPresenter;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.CityPlaceholderWireframe;

import javax.inject.Provider;

public final class DaggerCityPlaceholderComponent implements CityPlaceholderComponent {
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<CityPlaceholderView> provideViewProvider;

  private Provider<CityPlaceholderInteractor> provideInteractorProvider;

  private Provider<CityPlaceholderWireframe> provideWireframeProvider;

  private Provider<CityPlaceholderPresenter> providePresenterProvider;

  private DaggerCityPlaceholderComponent(CityPlaceholderModule cityPlaceholderModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(cityPlaceholderModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CityPlaceholderModule cityPlaceholderModuleParam,
      final MyAppComponent myAppComponentParam) {
    // Order matters here. The factories store provider references when they are created, so each
    // provider is assigned before any factory that captures it, which is why the presenter line
    // comes last. A provider still null at that point would be stored as null and fail on get.
    this.provideViewProvider = DoubleCheck.provider(CityPlaceholderModule_ProvideViewFactory.create(cityPlaceholderModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get asks the app component again, and
    // any caching of PrefUtils is decided there.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(CityPlaceholderModule_ProvideInteractorFactory.create(cityPlaceholderModuleParam, getPreferencesInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(CityPlaceholderModule_ProvideWireframeFactory.create(cityPlaceholderModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(CityPlaceholderModule_ProvidePresenterFactory.create(cityPlaceholderModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentCityPlaceholder fragment) {
    injectFragmentCityPlaceholder(fragment);
  }

  private FragmentCityPlaceholder injectFragmentCityPlaceholder(FragmentCityPlaceholder instance) {
    // The presenter is resolved before the view. Building the presenter pulls the view through the
    // same DoubleCheck provider, so the next line receives that cached instance rather than a new
    // one.
    FragmentCityPlaceholder_MembersInjector.injectPlaceHolderPresenter(instance, providePresenterProvider.get());
    FragmentCityPlaceholder_MembersInjector.injectPlaceHolderView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyAppComponent myAppComponent;

    private CityPlaceholderModule cityPlaceholderModule;

    private Builder() {
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public Builder cityPlaceholderModule(CityPlaceholderModule cityPlaceholderModule) {
      this.cityPlaceholderModule = Preconditions.checkNotNull(cityPlaceholderModule);
      return this;
    }

    public CityPlaceholderComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // setter was skipped, so both setters must be called before build.
      Preconditions.checkBuilderRequirement(cityPlaceholderModule, CityPlaceholderModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCityPlaceholderComponent(cityPlaceholderModule, myAppComponent);
    }
  }

  /**
   * Adapts the app component's getPreferencesInstance to a Provider, turning a null return into a
   * NullPointerException at the point of use.
   */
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
}
