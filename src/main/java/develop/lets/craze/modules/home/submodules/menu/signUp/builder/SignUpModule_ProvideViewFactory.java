/*
 * Adapts the module's no-argument provideView to a Factory. Each get calls the module again, and a
 * null view throws NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView;

public final class SignUpModule_ProvideViewFactory implements Factory<SignUpView> {
  private final SignUpModule module;

  public SignUpModule_ProvideViewFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return provideView(module);
  }

  public static SignUpModule_ProvideViewFactory create(SignUpModule module) {
    return new SignUpModule_ProvideViewFactory(module);
  }

  /**
   * Static form with the same null check, usable without a factory instance.
   */
  public static SignUpView provideView(SignUpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
