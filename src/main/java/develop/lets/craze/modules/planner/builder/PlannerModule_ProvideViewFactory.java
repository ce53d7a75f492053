/*
 * Creates a PlannerView by calling PlannerModule.provideView, either from a stored module through
 * get or from a module passed to the static method. Both paths reject a null result.
 */
package develop.lets.craze.modules.planner.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.core.view.PlannerView;

public final class PlannerModule_ProvideViewFactory implements Factory<PlannerView> {
  private final PlannerModule module;

  public PlannerModule_ProvideViewFactory(PlannerModule module) {
    this.module = module;
  }

  @Override
  public PlannerView get() {
    // Each get calls the module again; a caller wanting one shared view must wrap this factory.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlannerModule_ProvideViewFactory create(PlannerModule module) {
    return new PlannerModule_ProvideViewFactory(module);
  }

  public static PlannerView provideView(PlannerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
