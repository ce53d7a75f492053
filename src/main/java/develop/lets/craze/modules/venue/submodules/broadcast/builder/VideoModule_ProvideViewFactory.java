/*
 * Supplies the VenueVideoView by delegating to VideoModule.provideView, which takes no inputs, and
 * rejects a null result with a NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView;

public final class VideoModule_ProvideViewFactory implements Factory<VenueVideoView> {
  private final VideoModule module;

  public VideoModule_ProvideViewFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VenueVideoView get() {
    // Nothing is cached here; each get() asks the module again, so single-instance behaviour must
    // come from a wrapper such as DoubleCheck.
    return provideView(module);
  }

  public static VideoModule_ProvideViewFactory create(VideoModule module) {
    return new VideoModule_ProvideViewFactory(module);
  }

  public static VenueVideoView provideView(VideoModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
