/*
 * Builds the object graph for the reset-password screen from a ResetPasswordModule and a
 * MyAppComponent, then injects it into a ResetPasswordLayout. A Builder gathers both inputs, and
 * build() passes them to the constructor. initialize() wires the providers: the view comes from
 * the module, ApiService from the app component, the interactor from ApiService, and the presenter
 * from the view and interactor. inject() then reads the view and presenter providers into the
 * layout's fields.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout_MembersInjector;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractor;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.ResetPasswordPresenter;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView;

import javax.inject.Provider;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private Provider<ResetPasswordView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<ResetPasswordInteractor> provideInteractorProvider;

  private Provider<ResetPasswordPresenter> providePresenterProvider;

  private DaggerResetPasswordComponent(ResetPasswordModule resetPasswordModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(resetPasswordModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ResetPasswordModule resetPasswordModuleParam,
      final MyAppComponent myAppComponentParam) {
    // DoubleCheck.provider caches the first value for the life of this component, so every later
    // get() returns that same view.
    this.provideViewProvider = DoubleCheck.provider(ResetPasswordModule_ProvideViewFactory.create(resetPasswordModuleParam));
    this.getApiServiceInstanceProvider = new ApiServiceProvider(myAppComponentParam);
    // The interactor's provider takes the ApiService provider assigned on the line above; the
    // factory keeps the reference it receives, so reordering these assignments would hand it a
    // null field.
    this.provideInteractorProvider = DoubleCheck.provider(ResetPasswordModule_ProvideInteractorFactory.create(resetPasswordModuleParam, getApiServiceInstanceProvider));
    // Placed last because it needs both the view and interactor providers already assigned, and it
    // is cached too. The presenter therefore receives the same view instance that gets injected
    // into the layout.
    this.providePresenterProvider = DoubleCheck.provider(ResetPasswordModule_ProvidePresenterFactory.create(resetPasswordModuleParam, provideViewProvider, provideInteractorProvider));
  }

  @Override
  public void inject(ResetPasswordLayout resetPasswordLayout) {
    injectResetPasswordLayout(resetPasswordLayout);
  }

  private ResetPasswordLayout injectResetPasswordLayout(
      ResetPasswordLayout instance) {
    // Both providers are DoubleCheck-wrapped. For example, injecting two layouts from one
    // component gives both the same view and the same presenter.
    ResetPasswordLayout_MembersInjector.injectView(instance, provideViewProvider.get());
    ResetPasswordLayout_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResetPasswordModule resetPasswordModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of failing later in build().
     */
    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    /**
     * If either setter was never called, build() throws an IllegalStateException naming the
     * missing type before any wiring happens.
     */
    public ResetPasswordComponent build() {
      Preconditions.checkBuilderRequirement(resetPasswordModule, ResetPasswordModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerResetPasswordComponent(resetPasswordModule, myAppComponent);
    }
  }

  /**
   * Adapts MyAppComponent.getApiServiceInstance() to a Provider, with no caching here; it runs
   * once per component in practice, because the interactor it feeds is cached.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from the app component becomes a NullPointerException with this message, not a
      // silent null dependency.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
