/*
 * Supplies the TurnsView returned by TurnsModule.provideView, with get delegating to the static
 * provideView so both paths share one null check.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView;

public final class TurnsModule_ProvideViewFactory implements Factory<TurnsView> {
  private final TurnsModule module;

  public TurnsModule_ProvideViewFactory(TurnsModule module) {
    this.module = module;
  }

  @Override
  public TurnsView get() {
    return provideView(module);
  }

  public static TurnsModule_ProvideViewFactory create(TurnsModule module) {
    return new TurnsModule_ProvideViewFactory(module);
  }

  public static TurnsView provideView(TurnsModule module) {
    // A null view throws NullPointerException here; nothing is cached, so each get repeats the
    // module call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
