/*
 * Sets the view and presenter fields of an ActivityChat from two Dagger providers. injectMembers
 * takes one value from each provider and hands it to the static setters, which can also be called
 * on their own with ready-made objects.
 */
package develop.lets.craze.modules.chat;

import dagger.MembersInjector;

import develop.lets.craze.modules.chat.core.presenter.ChatPresenter;
import develop.lets.craze.modules.chat.core.view.ChatView;

import javax.inject.Provider;

public final class ActivityChat_MembersInjector implements MembersInjector<ActivityChat> {
  private final Provider<ChatView> viewProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ActivityChat_MembersInjector(Provider<ChatView> viewProvider,
      Provider<ChatPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityChat> create(Provider<ChatView> viewProvider,
      Provider<ChatPresenter> presenterProvider) {
    return new ActivityChat_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityChat instance) {
    // The view is set before the presenter, the reverse of the detail category fragment's
    // injector. Both providers are asked again on every call.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityChat instance, ChatView view) {
    // The field is written directly, so it must not be private, and a null argument is stored as
    // given.
    instance.view = view;
  }

  public static void injectPresenter(ActivityChat instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
