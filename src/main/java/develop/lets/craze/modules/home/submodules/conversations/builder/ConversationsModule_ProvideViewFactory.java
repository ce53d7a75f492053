/*
 * Hands out the ConversationsView made by the module's provideView, which takes no dependencies;
 * get() delegates to the static provideView, which throws a NullPointerException if the module
 * returns null.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView;

public final class ConversationsModule_ProvideViewFactory
    implements Factory<ConversationsView> {
  private final ConversationsModule module;

  public ConversationsModule_ProvideViewFactory(
      ConversationsModule module) {
    this.module = module;
  }

  @Override
  public ConversationsView get() {
    // Calls the module again on every get(); the component keeps one view by wrapping this factory
    // in DoubleCheck.
    return provideView(module);
  }

  public static ConversationsModule_ProvideViewFactory create(
      ConversationsModule module) {
    return new ConversationsModule_ProvideViewFactory(module);
  }

  public static ConversationsView provideView(
      ConversationsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
