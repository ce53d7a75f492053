/*
 * Supplies a DetailHappeningWireframe by calling the module's provideWireframe, which takes no
 * dependencies, so this factory holds only the module. Each get() calls the module again, and a
 * null result raises NullPointerException with the stated message. The component wraps this
 * factory in DoubleCheck, so only one wireframe is built per component.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DetailHappeningWireframe;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailHappeningModule_ProvideWireframeFactory implements Factory<DetailHappeningWireframe> {
  private final DetailHappeningModule module;

  public DetailHappeningModule_ProvideWireframeFactory(DetailHappeningModule module) {
    this.module = module;
  }

  @Override
  public DetailHappeningWireframe get() {
    return provideWireframe(module);
  }

  public static DetailHappeningModule_ProvideWireframeFactory create(
      DetailHappeningModule module) {
    return new DetailHappeningModule_ProvideWireframeFactory(module);
  }

  public static DetailHappeningWireframe provideWireframe(DetailHappeningModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
