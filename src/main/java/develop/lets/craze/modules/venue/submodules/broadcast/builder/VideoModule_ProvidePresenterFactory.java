/*
 * Builds a VideoPresenter from a view, an interactor and a wireframe, each drawn from its own
 * provider and handed to VideoModule.providePresenter. get() resolves all three on every call.
 * Whether repeated presenters share collaborators therefore depends entirely on the providers
 * given to create.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractor;
import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.VideoPresenter;
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView;
import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.VideoWireframe;

import javax.inject.Provider;

public final class VideoModule_ProvidePresenterFactory implements Factory<VideoPresenter> {
  private final VideoModule module;

  private final Provider<VenueVideoView> viewProvider;

  private final Provider<VideoInteractor> interactorProvider;

  private final Provider<VideoWireframe> wireframeProvider;

  public VideoModule_ProvidePresenterFactory(VideoModule module, Provider<VenueVideoView> viewProvider, Provider<VideoInteractor> interactorProvider, Provider<VideoWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public VideoPresenter get() {
    // The view is resolved before the interactor and wireframe. With the memoized providers set up
    // in DaggerVideoComponent, this runs once per component, and its view is the same one later
    // injected into the fragment.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static VideoModule_ProvidePresenterFactory create(VideoModule module, Provider<VenueVideoView> viewProvider, Provider<VideoInteractor> interactorProvider, Provider<VideoWireframe> wireframeProvider) {
    return new VideoModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static VideoPresenter providePresenter(VideoModule module, VenueVideoView view, VideoInteractor interactor, VideoWireframe wireframe) {
    // A null from the module becomes a NullPointerException here, so consumers can assume a
    // non-null presenter.
    return Preconditions.checkNotNull(module.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
