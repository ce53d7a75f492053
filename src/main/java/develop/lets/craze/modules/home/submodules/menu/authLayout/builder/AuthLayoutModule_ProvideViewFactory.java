/*
 * Wraps AuthLayoutModule.provideView as a provider of AuthLayoutView that needs only the module
 * itself; each get() calls the module method again and fails with a NullPointerException if it
 * returns null.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView;

public final class AuthLayoutModule_ProvideViewFactory implements Factory<AuthLayoutView> {
  private final AuthLayoutModule module;

  public AuthLayoutModule_ProvideViewFactory(AuthLayoutModule module) {
    this.module = module;
  }

  @Override
  public AuthLayoutView get() {
    return provideView(module);
  }

  /**
   * Static entry point that DaggerAuthLayoutComponent uses to build this factory before wrapping
   * it in DoubleCheck.
   */
  public static AuthLayoutModule_ProvideViewFactory create(AuthLayoutModule module) {
    return new AuthLayoutModule_ProvideViewFactory(module);
  }

  public static AuthLayoutView provideView(AuthLayoutModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
