/*
 * Builds a ChatPresenter by taking a ChatView, ChatInteractor and ChatWireframe from their
 * providers and passing them to ChatModule.providePresenter. Nothing is cached here. Whether the
 * presenter shares its view and interactor with other objects depends entirely on how the caller
 * wrapped those three providers.
 */
package develop.lets.craze.modules.chat.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.chat.core.interactor.ChatInteractor;
import develop.lets.craze.modules.chat.core.presenter.ChatPresenter;
import develop.lets.craze.modules.chat.core.view.ChatView;
import develop.lets.craze.modules.chat.wireframe.ChatWireframe;

import javax.inject.Provider;

public final class ChatModule_ProvidePresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<ChatView> viewProvider;

  private final Provider<ChatInteractor> interactorProvider;

  private final Provider<ChatWireframe> wireframeProvider;

  public ChatModule_ProvidePresenterFactory(
      ChatModule module,
      Provider<ChatView> viewProvider,
      Provider<ChatInteractor> interactorProvider,
      Provider<ChatWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public ChatPresenter get() {
    // The three providers are resolved in the order view, interactor, wireframe. In
    // DaggerChatComponent each is a DoubleCheck wrapper, so the presenter gets the same ChatView
    // instance that the activity is injected with.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static ChatModule_ProvidePresenterFactory create(
      ChatModule module,
      Provider<ChatView> viewProvider,
      Provider<ChatInteractor> interactorProvider,
      Provider<ChatWireframe> wireframeProvider) {
    return new ChatModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static ChatPresenter providePresenter(ChatModule instance, ChatView view,
      ChatInteractor interactor, ChatWireframe wireframe) {
    // A null presenter from the module fails here with NullPointerException, before it reaches any
    // injection site.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
