/*
 * Supplies the guests view by asking the module's provideView on every get, adding only a null
 * check in the static provideView.
 */
package develop.lets.craze.modules.guests.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.guests.core.view.GuestsView;

public final class GuestsModule_ProvideViewFactory implements Factory<GuestsView> {
  private final GuestsModule module;

  public GuestsModule_ProvideViewFactory(GuestsModule module) {
    this.module = module;
  }

  @Override
  public GuestsView get() {
    return provideView(module);
  }

  public static GuestsModule_ProvideViewFactory create(GuestsModule module) {
    return new GuestsModule_ProvideViewFactory(module);
  }

  public static GuestsView provideView(GuestsModule instance) {
    // A null view throws NullPointerException instead of reaching the activity or presenter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
