/*
 * Builds the conversations presenter by handing a view and a wireframe to the module's
 * providePresenter method. get pulls one value from each provider, then passes them with the
 * module to the static providePresenter, which rejects a null result. The static create and
 * providePresenter let a component wire the factory or call the module without holding an
 * instance.
 */
package develop.lets.craze.modules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.conversations.core.presenter.ActivityConversationsPresenter;
import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView;
import develop.lets.craze.modules.conversations.wireframe.ActivityConversationsWireframe;

import javax.inject.Provider;

public final class ActivityConversationModule_ProvidePresenterFactory implements Factory<ActivityConversationsPresenter> {
  private final ActivityConversationModule module;

  private final Provider<ActivityConversationsView> viewProvider;

  private final Provider<ActivityConversationsWireframe> wireframeProvider;

  public ActivityConversationModule_ProvidePresenterFactory(ActivityConversationModule module,
      Provider<ActivityConversationsView> viewProvider,
      Provider<ActivityConversationsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public ActivityConversationsPresenter get() {
    // The view provider is read before the wireframe provider, both on every call, so any caching
    // comes from whatever wraps this factory or its inputs.
    return providePresenter(module, viewProvider.get(), wireframeProvider.get());
  }

  public static ActivityConversationModule_ProvidePresenterFactory create(
      ActivityConversationModule module, Provider<ActivityConversationsView> viewProvider,
      Provider<ActivityConversationsWireframe> wireframeProvider) {
    return new ActivityConversationModule_ProvidePresenterFactory(module, viewProvider, wireframeProvider);
  }

  public static ActivityConversationsPresenter providePresenter(ActivityConversationModule instance,
      ActivityConversationsView view, ActivityConversationsWireframe wireframe) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.providePresenter(view, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
