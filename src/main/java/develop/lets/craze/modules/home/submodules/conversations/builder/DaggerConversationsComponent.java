/*
 * Wires the conversations feature by combining a ConversationsModule with an outer MyAppComponent,
 * then injecting a presenter and a view into FragmentConversations. The Builder requires both
 * inputs before build(), and initialize then creates each provider once, in dependency order, so
 * every factory receives providers that already exist. The view, interactor, wireframe and
 * presenter providers are wrapped in DoubleCheck, making each a single instance for the life of
 * this component. PrefUtils, ApiService and Realm instead come from MyAppComponent through small
 * adapter classes on each request.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations;
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations_MembersInjector;
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationsInteractor;
import develop.lets.craze.modules.home.submodules.conversations.core.presenter.ConversationsPresenter;
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView;
import develop.lets.craze.modules.home.submodules.conversations.wireframe.ConversationsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerConversationsComponent implements ConversationsComponent {
  /**
   * Scoped with DoubleCheck in initialize, so the view passed to the presenter and the view
   * injected into the fragment are the same object.
   */
  private Provider<ConversationsView> provideViewProvider;

  /**
   * These three adapters keep no value of their own, so every get() calls back into
   * MyAppComponent.
   */
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<ConversationsInteractor> provideInteractorProvider;

  private Provider<ConversationsWireframe> provideWireframeProvider;

  private Provider<ConversationsPresenter> providePresenterProvider;

  /**
   * Private, so a component is only created through Builder.build after both of its inputs have
   * been checked.
   */
  private DaggerConversationsComponent(ConversationsModule conversationsModule,
      MyAppComponent myAppComponent) {
    initialize(conversationsModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ConversationsModule conversationsModule,
      final MyAppComponent myAppComponent) {
    this.provideViewProvider =
        DoubleCheck.provider(ConversationsModule_ProvideViewFactory.create(conversationsModule));

    this.getPreferencesInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(
            myAppComponent);

    this.getApiServiceInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(
            myAppComponent);

    this.getRealmInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(myAppComponent);

    // The interactor factory stores the three adapter providers created just above; if this step
    // ran before them, it would store null and fail only later, when get() runs.
    this.provideInteractorProvider =
        DoubleCheck.provider(ConversationsModule_ProvideInteractorFactory.create(
            conversationsModule,
            getPreferencesInstanceProvider,
            getApiServiceInstanceProvider,
            getRealmInstanceProvider));

    this.provideWireframeProvider =
        DoubleCheck.provider(
            ConversationsModule_ProvideWireframeFactory.create(conversationsModule));

    // Created last because it needs the view, interactor and wireframe providers; DoubleCheck
    // makes the first inject build the presenter, and later injects reuse it.
    this.providePresenterProvider =
        DoubleCheck.provider(ConversationsModule_ProvidePresenterFactory.create(
            conversationsModule,
            provideViewProvider,
            provideInteractorProvider,
            provideWireframeProvider));
  }

  @Override
  public void inject(FragmentConversations fragmentConversations) {
    injectFragmentConversations(fragmentConversations);
  }

  private FragmentConversations injectFragmentConversations(FragmentConversations instance) {
    // The presenter is resolved first and pulls the scoped view through its own provider, so the
    // later provideViewProvider.get() returns that same cached view to the fragment.
    FragmentConversations_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentConversations_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConversationsModule conversationsModule;

    private MyAppComponent myAppComponent;

    private Builder() {}

    public ConversationsComponent build() {
      // build throws IllegalStateException when either setter was never called, while the setters
      // reject a null argument straight away.
      Preconditions.checkBuilderRequirement(conversationsModule, ConversationsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerConversationsComponent(conversationsModule, myAppComponent);
    }

    public Builder conversationsModule(ConversationsModule conversationsModule) {
      this.conversationsModule = Preconditions.checkNotNull(conversationsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  /**
   * Exposes MyAppComponent.getApiServiceInstance as a Provider and throws instead of passing on a
   * null result.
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
   * Same adapter for getPreferencesInstance, with the same null check.
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance
      implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(
      MyAppComponent myAppComponent) {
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
   * Same adapter for getRealmInstance; Realm is fetched anew from the app component on each get().
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getRealmInstance
      implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(
      MyAppComponent myAppComponent) {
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
