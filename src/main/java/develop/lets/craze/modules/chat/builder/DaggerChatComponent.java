/*
 * Wires the chat screen's objects together. A Builder collects a ChatModule and a MyAppComponent.
 * initialize links the factories for the view, interactor, wireframe and presenter. inject then
 * fills an ActivityChat's view and presenter. Preferences, API, Realm, database and storage come
 * from MyAppComponent through small adapter providers, and each adapter call forwards to the
 * parent component. The four objects the module provides are each wrapped in DoubleCheck, so each
 * is created at most once per component and then shared.
 */
package develop.lets.craze.modules.chat.builder;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.chat.ActivityChat;
import develop.lets.craze.modules.chat.ActivityChat_MembersInjector;
import develop.lets.craze.modules.chat.core.interactor.ChatInteractor;
import develop.lets.craze.modules.chat.core.presenter.ChatPresenter;
import develop.lets.craze.modules.chat.core.view.ChatView;
import develop.lets.craze.modules.chat.wireframe.ChatWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  /**
   * The five Get*Provider adapters are not memoized here, so every get() on them asks
   * MyAppComponent again.
   */
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<FirebaseDatabase> getFirebaseDBInstanceProvider;

  private Provider<FirebaseStorage> getFireStoreInstanceProvider;

  /**
   * This is memoized per component, and the same ChatView goes to both the activity and the
   * presenter.
   */
  private Provider<ChatView> provideViewProvider;

  private Provider<ChatInteractor> provideInteractorProvider;

  private Provider<ChatWireframe> provideWireframeProvider;

  private Provider<ChatPresenter> providePresenterProvider;

  /**
   * The constructor is private, so a component can only come from Builder.build(), which has
   * already checked that both inputs are present.
   */
  private DaggerChatComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider references held at that moment. The
   * view, interactor and wireframe providers must therefore be assigned before the presenter
   * factory is created. Moving the presenter step earlier would capture nulls and throw
   * NullPointerException on the first get().
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = DoubleCheck.provider(ChatModule_ProvideViewFactory.create(builder.chatModule));
    this.getPreferencesInstanceProvider = new GetPreferencesInstanceProvider(builder.myAppComponent);
    this.getApiServiceInstanceProvider = new GetApiServiceInstanceProvider(builder.myAppComponent);
    this.getRealmInstanceProvider = new GetRealmInstanceProvider(builder.myAppComponent);
    this.getFirebaseDBInstanceProvider = new GetFirebaseDBInstanceProvider(builder.myAppComponent);
    this.getFireStoreInstanceProvider = new GetFireStoreInstanceProvider(builder.myAppComponent);
    // The interactor is built on first request only. Its five dependencies are fetched from
    // MyAppComponent once at that moment and stay inside the cached interactor.
    this.provideInteractorProvider = DoubleCheck.provider(ChatModule_ProvideInteractorFactory.create(builder.chatModule, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider, getFirebaseDBInstanceProvider, getFireStoreInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(ChatModule_ProvideWireframeFactory.create(builder.chatModule));
    this.providePresenterProvider = DoubleCheck.provider(ChatModule_ProvidePresenterFactory.create(builder.chatModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityChat activity) {
    injectActivityChat(activity);
  }

  private ActivityChat injectActivityChat(ActivityChat instance) {
    // Both injections go through DoubleCheck providers, so the activity and its presenter hold one
    // ChatView. Injecting a second ActivityChat with the same component reuses that view and
    // presenter.
    ActivityChat_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityChat_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatModule chatModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // A null argument fails at once with NullPointerException. Calling the setter again replaces
      // the module set earlier.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public ChatComponent build() {
      // If either setter was never called, this throws IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerChatComponent(this);
    }
  }

  /**
   * Adapts MyAppComponent.getPreferencesInstance to the Provider interface. The other four
   * adapters below follow the same pattern for their own accessors.
   */
  private static class GetPreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    GetPreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // A null from the parent component becomes a NullPointerException here, when the value is
      // used, not when the component is built.
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    GetApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    GetRealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // Hands back whatever Realm the parent returns on each call. The cached interactor keeps
      // only the one it received first.
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetFirebaseDBInstanceProvider implements Provider<FirebaseDatabase> {
    private final MyAppComponent myAppComponent;

    GetFirebaseDBInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseDatabase get() {
      return Preconditions.checkNotNull(myAppComponent.getFirebaseDBInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetFireStoreInstanceProvider implements Provider<FirebaseStorage> {
    private final MyAppComponent myAppComponent;

    GetFireStoreInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public FirebaseStorage get() {
      // Follows the same null rule as the other adapters. The result fills the interactor's
      // storage parameter.
      return Preconditions.checkNotNull(myAppComponent.getFireStoreInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
