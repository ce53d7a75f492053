/*
 * Wires the conversations screen: build checks that a module and an app component were both given,
 * the constructor builds one cached provider each for view, wireframe and presenter, and inject
 * writes the view and presenter into an ActivityConversation. DoubleCheck makes each provider
 * return the same object for the life of this component.
 */
package develop.lets.craze.modules.conversations.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.modules.conversations.ActivityConversation;
import develop.lets.craze.modules.conversations.ActivityConversation_MembersInjector;
import develop.lets.craze.modules.conversations.core.presenter.ActivityConversationsPresenter;
import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView;
import develop.lets.craze.modules.conversations.wireframe.ActivityConversationsWireframe;

import javax.inject.Provider;

public final class DaggerActivityConversationComponent implements ActivityConversationComponent {
  private Provider<ActivityConversationsView> provideViewProvider;

  private Provider<ActivityConversationsWireframe> provideWireframeProvider;

  private Provider<ActivityConversationsPresenter> providePresenterProvider;

  private DaggerActivityConversationComponent(ActivityConversationModule activityConversationModuleParam, MyAppComponent myAppComponentParam) {

    initialize(activityConversationModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityConversationModule activityConversationModuleParam, final MyAppComponent myAppComponentParam) {
    // The view and wireframe providers are set up before the presenter because the presenter
    // factory stores them as arguments; reversing the order would hand it null providers.
    this.provideViewProvider = DoubleCheck.provider(ActivityConversationModule_ProvideViewFactory.create(activityConversationModuleParam));
    this.provideWireframeProvider = DoubleCheck.provider(ActivityConversationModule_ProvideWireframeFactory.create(activityConversationModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(ActivityConversationModule_ProvidePresenterFactory.create(activityConversationModuleParam, provideViewProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityConversation activityConversation) {
    injectActivityConversation(activityConversation);
  }

  private ActivityConversation injectActivityConversation(ActivityConversation instance) {
    // The view is fetched before the presenter; both providers are cached, so the view stored on
    // the activity is the same object the presenter received, and a second inject call reuses
    // both.
    ActivityConversation_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityConversation_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityConversationModule activityConversationModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder activityConversationModule(ActivityConversationModule activityConversationModule) {
      // checkNotNull rejects a null module at once, so build's null check only fires when this
      // setter was never called.
      this.activityConversationModule = Preconditions.checkNotNull(activityConversationModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public ActivityConversationComponent build() {
      // Both inputs are required; a missing one throws IllegalStateException whose message is the
      // class's canonical name followed by must be set.
      if (activityConversationModule == null) {
        throw new IllegalStateException(ActivityConversationModule.class.getCanonicalName() + " must be set");
      }
      if (myAppComponent == null) {
        throw new IllegalStateException(MyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityConversationComponent(activityConversationModule, myAppComponent);
    }
  }
}
