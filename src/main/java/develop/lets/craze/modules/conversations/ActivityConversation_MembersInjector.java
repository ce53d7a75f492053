/*
 * Sets the view and presenter fields of an ActivityConversation from two providers. injectMembers
 * asks each provider for one value and writes it through the static injectView and injectPresenter
 * helpers, which a component can also call directly with values it already holds.
 */
package develop.lets.craze.modules.conversations;

import dagger.MembersInjector;

import develop.lets.craze.modules.conversations.core.presenter.ActivityConversationsPresenter;
import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView;

import javax.inject.Provider;

public final class ActivityConversation_MembersInjector implements MembersInjector<ActivityConversation> {
  private final Provider<ActivityConversationsView> viewProvider;

  private final Provider<ActivityConversationsPresenter> presenterProvider;

  public ActivityConversation_MembersInjector(Provider<ActivityConversationsView> viewProvider,
      Provider<ActivityConversationsPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityConversation> create(
      Provider<ActivityConversationsView> viewProvider,
      Provider<ActivityConversationsPresenter> presenterProvider) {
    return new ActivityConversation_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityConversation instance) {
    // The view is fetched and assigned before the presenter, and both providers are asked again on
    // every call, so whether the same objects come back depends on the providers passed in.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityConversation instance, ActivityConversationsView view) {
    instance.view = view;
  }

  public static void injectPresenter(ActivityConversation instance,
      ActivityConversationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
