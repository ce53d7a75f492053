/*
 * Exposes the module's provideWireframe method as a Factory for wiring the presenter. It keeps no
 * state besides the module, so each get calls the module again, and single-instance behaviour
 * comes only from the component's DoubleCheck wrapper.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.PartiesPlaceHolderWireframe;

public final class PartiesPlaceHolderModule_ProvideWireframeFactory implements Factory<PartiesPlaceHolderWireframe> {
  private final PartiesPlaceHolderModule module;

  public PartiesPlaceHolderModule_ProvideWireframeFactory(PartiesPlaceHolderModule module) {
    this.module = module;
  }

  @Override
  public PartiesPlaceHolderWireframe get() {
    return provideWireframe(module);
  }

  public static PartiesPlaceHolderModule_ProvideWireframeFactory create(
      PartiesPlaceHolderModule module) {
    return new PartiesPlaceHolderModule_ProvideWireframeFactory(module);
  }

  public static PartiesPlaceHolderWireframe provideWireframe(PartiesPlaceHolderModule instance) {
    // Rejects a null wireframe with a NullPointerException before it can reach the presenter.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
