/*
 * Supplies the ConversationsWireframe created by the module's provideWireframe, with no other
 * inputs. The static create and provideWireframe let a component either build this factory or call
 * the module directly, and both routes pass through the same null check.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.conversations.wireframe.ConversationsWireframe;

public final class ConversationsModule_ProvideWireframeFactory
    implements Factory<ConversationsWireframe> {
  private final ConversationsModule module;

  public ConversationsModule_ProvideWireframeFactory(
      ConversationsModule module) {
    this.module = module;
  }

  @Override
  public ConversationsWireframe get() {
    return provideWireframe(module);
  }

  public static ConversationsModule_ProvideWireframeFactory create(
      ConversationsModule module) {
    return new ConversationsModule_ProvideWireframeFactory(module);
  }

  public static ConversationsWireframe provideWireframe(
      ConversationsModule instance) {
    // A null wireframe from the module throws here, so the problem surfaces when the graph is
    // resolved rather than later where the wireframe is used.
    return Preconditions.checkNotNull(
        instance.provideWireframe(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
