/*
 * Exposes ChatModule.provideView as a Factory with no dependencies, and rejects a null view with
 * NullPointerException.
 */
package develop.lets.craze.modules.chat.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.chat.core.view.ChatView;

public final class ChatModule_ProvideViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  public ChatModule_ProvideViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatView get() {
    // Each call goes back to the module. Only the DoubleCheck wrapper in DaggerChatComponent makes
    // the view a single shared instance.
    return provideView(module);
  }

  public static ChatModule_ProvideViewFactory create(ChatModule module) {
    return new ChatModule_ProvideViewFactory(module);
  }

  public static ChatView provideView(ChatModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
