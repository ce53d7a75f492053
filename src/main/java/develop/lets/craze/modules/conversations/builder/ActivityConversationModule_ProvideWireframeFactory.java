/*
 * Supplies the conversations wireframe from the module's provideWireframe method; get delegates to
 * the static provideWireframe, which fails on a null result, and the factory keeps only the
 * module, so every call asks the module again.
 */
package develop.lets.craze.modules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.conversations.wireframe.ActivityConversationsWireframe;

public final class ActivityConversationModule_ProvideWireframeFactory implements Factory<ActivityConversationsWireframe> {
  private final ActivityConversationModule module;

  public ActivityConversationModule_ProvideWireframeFactory(ActivityConversationModule module) {
    this.module = module;
  }

  @Override
  public ActivityConversationsWireframe get() {
    return provideWireframe(module);
  }

  public static ActivityConversationModule_ProvideWireframeFactory create(
      ActivityConversationModule module) {
    return new ActivityConversationModule_ProvideWireframeFactory(module);
  }

  public static ActivityConversationsWireframe provideWireframe(
      ActivityConversationModule instance) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
