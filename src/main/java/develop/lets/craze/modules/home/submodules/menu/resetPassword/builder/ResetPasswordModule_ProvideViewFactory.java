/*
 * Produces a ResetPasswordView by calling ResetPasswordModule.provideView on each get(); the
 * static helper makes that call and rejects a null result.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView;

public final class ResetPasswordModule_ProvideViewFactory implements Factory<ResetPasswordView> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ProvideViewFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordView get() {
    return provideView(module);
  }

  public static ResetPasswordModule_ProvideViewFactory create(ResetPasswordModule module) {
    return new ResetPasswordModule_ProvideViewFactory(module);
  }

  public static ResetPasswordView provideView(ResetPasswordModule instance) {
    // Null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
