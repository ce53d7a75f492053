/*
 * Wraps the home module's view method as a factory. get calls provideView on the stored module
 * each time and throws if it returns null, and create is a shortcut for the constructor.
 */
package develop.lets.craze.modules.home.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.core.view.HomeView;

public final class HomeModule_ProvideViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return provideView(module);
  }

  public static HomeModule_ProvideViewFactory create(HomeModule module) {
    return new HomeModule_ProvideViewFactory(module);
  }

  public static HomeView provideView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
