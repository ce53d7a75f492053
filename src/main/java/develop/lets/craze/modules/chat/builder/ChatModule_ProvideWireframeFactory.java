/*
 * Exposes ChatModule.provideWireframe as a Factory with no dependencies, and rejects a null
 * wireframe with NullPointerException.
 */
package develop.lets.craze.modules.chat.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.chat.wireframe.ChatWireframe;

public final class ChatModule_ProvideWireframeFactory implements Factory<ChatWireframe> {
  private final ChatModule module;

  public ChatModule_ProvideWireframeFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatWireframe get() {
    // This does not cache, so every get() calls the module again. The wrapper in
    // DaggerChatComponent makes one wireframe per component.
    return provideWireframe(module);
  }

  public static ChatModule_ProvideWireframeFactory create(ChatModule module) {
    return new ChatModule_ProvideWireframeFactory(module);
  }

  public static ChatWireframe provideWireframe(ChatModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
