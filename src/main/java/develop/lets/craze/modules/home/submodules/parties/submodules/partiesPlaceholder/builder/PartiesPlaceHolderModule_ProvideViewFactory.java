/*
 * Wraps the module's provideView method as a Factory so the view can be requested like any other
 * dependency. The factory holds only the module and asks it for a new view on every get, leaving
 * reuse to whoever wraps it.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView;

public final class PartiesPlaceHolderModule_ProvideViewFactory implements Factory<PartiesPlaceHolderView> {
  private final PartiesPlaceHolderModule module;

  public PartiesPlaceHolderModule_ProvideViewFactory(PartiesPlaceHolderModule module) {
    this.module = module;
  }

  @Override
  public PartiesPlaceHolderView get() {
    return provideView(module);
  }

  public static PartiesPlaceHolderModule_ProvideViewFactory create(
      PartiesPlaceHolderModule module) {
    return new PartiesPlaceHolderModule_ProvideViewFactory(module);
  }

  public static PartiesPlaceHolderView provideView(PartiesPlaceHolderModule instance) {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
