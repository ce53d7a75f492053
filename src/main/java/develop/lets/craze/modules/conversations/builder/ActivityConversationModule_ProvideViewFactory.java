/*
 * Supplies the conversations view by calling the module's provideView each time get runs, with no
 * caching of its own; the static provideView adds a null check on the module's result.
 */
package develop.lets.craze.modules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView;

public final class ActivityConversationModule_ProvideViewFactory implements Factory<ActivityConversationsView> {
  private final ActivityConversationModule module;

  public ActivityConversationModule_ProvideViewFactory(ActivityConversationModule module) {
    this.module = module;
  }

  @Override
  public ActivityConversationsView get() {
    return provideView(module);
  }

  public static ActivityConversationModule_ProvideViewFactory create(
      ActivityConversationModule module) {
    return new ActivityConversationModule_ProvideViewFactory(module);
  }

  public static ActivityConversationsView provideView(ActivityConversationModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
