/*
 * Creates a PlannerWireframe by calling PlannerModule.provideWireframe on a stored module through
 * get, or on a supplied module through the static method. Both paths reject a null result.
 */
package develop.lets.craze.modules.planner.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.wireframe.PlannerWireframe;

public final class PlannerModule_ProvideWireframeFactory implements Factory<PlannerWireframe> {
  private final PlannerModule module;

  public PlannerModule_ProvideWireframeFactory(PlannerModule module) {
    this.module = module;
  }

  @Override
  public PlannerWireframe get() {
    // A null wireframe from the module raises NullPointerException with this message. Each call
    // invokes the module again.
    return Preconditions.checkNotNull(
        module.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlannerModule_ProvideWireframeFactory create(PlannerModule module) {
    return new PlannerModule_ProvideWireframeFactory(module);
  }

  /**
   * This uses the given module instance instead of the stored one, with the same null check.
   */
  public static PlannerWireframe provideWireframe(PlannerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
