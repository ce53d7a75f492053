/*
 * Sets a FragmentConversations' presenter and view fields from two providers. injectMembers
 * resolves the presenter first, then the view, and assigns each through a static helper. The
 * helpers write the fields directly, so those fields must be visible from this package, and they
 * let a component inject already-resolved values without building this injector.
 */
package develop.lets.craze.modules.home.submodules.conversations;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.conversations.core.presenter.ConversationsPresenter;
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView;

import javax.inject.Provider;

public final class FragmentConversations_MembersInjector implements MembersInjector<FragmentConversations> {
  private final Provider<ConversationsPresenter> presenterProvider;

  private final Provider<ConversationsView> viewProvider;

  public FragmentConversations_MembersInjector(Provider<ConversationsPresenter> presenterProvider,
      Provider<ConversationsView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentConversations> create(
      Provider<ConversationsPresenter> presenterProvider, Provider<ConversationsView> viewProvider) {
    return new FragmentConversations_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentConversations instance) {
    // Each call pulls values from the providers again, so injecting the same fragment twice may
    // assign different instances unless those providers cache.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentConversations instance,
      ConversationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentConversations instance, ConversationsView view) {
    instance.view = view;
  }
}
