/*
 * Builds a ConversationsPresenter from a view, an interactor and a wireframe, each taken from its
 * provider at the moment get() runs, and passes them to the module's providePresenter. Because
 * Java evaluates arguments left to right, the view is resolved first, then the interactor, then
 * the wireframe. The constructor and create only keep the module and provider references. The
 * static providePresenter takes already resolved values, and it rejects a null presenter from the
 * module with a NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationsInteractor;
import develop.lets.craze.modules.home.submodules.conversations.core.presenter.ConversationsPresenter;
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView;
import develop.lets.craze.modules.home.submodules.conversations.wireframe.ConversationsWireframe;

import javax.inject.Provider;

public final class ConversationsModule_ProvidePresenterFactory
    implements Factory<ConversationsPresenter> {
  private final ConversationsModule module;

  private final Provider<ConversationsView> viewProvider;

  private final Provider<ConversationsInteractor> interactorProvider;

  private final Provider<ConversationsWireframe> wireframeProvider;

  public ConversationsModule_ProvidePresenterFactory(
      ConversationsModule module,
      Provider<ConversationsView> viewProvider,
      Provider<ConversationsInteractor> interactorProvider,
      Provider<ConversationsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public ConversationsPresenter get() {
    // The factory holds no presenter itself, so every get() asks the module for a new one;
    // DaggerConversationsComponent wraps this factory in DoubleCheck, so within one component the
    // first call builds the presenter and later calls reuse it.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static ConversationsModule_ProvidePresenterFactory create(
      ConversationsModule module,
      Provider<ConversationsView> viewProvider,
      Provider<ConversationsInteractor> interactorProvider,
      Provider<ConversationsWireframe> wireframeProvider) {
    return new ConversationsModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static ConversationsPresenter providePresenter(
      ConversationsModule instance,
      ConversationsView view,
      ConversationsInteractor interactor,
      ConversationsWireframe wireframe) {
    // A null here fails during graph resolution rather than later where the presenter is used.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
