/*
 * Supplies a DealsView by calling the module's provideView each time get runs, with no caching of
 * its own. The static provideView turns a null result into a NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.deals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView;

public final class DealsModule_ProvideViewFactory implements Factory<DealsView> {
  private final DealsModule module;

  public DealsModule_ProvideViewFactory(DealsModule module) {
    this.module = module;
  }

  @Override
  public DealsView get() {
    // Any reuse of one view comes from a wrapper such as DoubleCheck around this factory.
    return provideView(module);
  }

  public static DealsModule_ProvideViewFactory create(DealsModule module) {
    return new DealsModule_ProvideViewFactory(module);
  }

  public static DealsView provideView(DealsModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
