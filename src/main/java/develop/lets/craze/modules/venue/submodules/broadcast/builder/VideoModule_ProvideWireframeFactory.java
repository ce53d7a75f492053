/*
 * Supplies the VideoWireframe by calling VideoModule.provideWireframe with no other inputs; a null
 * result raises a NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.VideoWireframe;

public final class VideoModule_ProvideWireframeFactory implements Factory<VideoWireframe> {
  private final VideoModule module;

  public VideoModule_ProvideWireframeFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoWireframe get() {
    // Every call reaches the module again. The component wraps this factory in DoubleCheck, so the
    // presenter gets one wireframe per component.
    return provideWireframe(module);
  }

  public static VideoModule_ProvideWireframeFactory create(VideoModule module) {
    return new VideoModule_ProvideWireframeFactory(module);
  }

  public static VideoWireframe provideWireframe(VideoModule module) {
    return Preconditions.checkNotNull(module.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
