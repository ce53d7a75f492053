/*
 * Produces a SignInView by calling SignInModule.provideView on each get(); the static helper makes
 * that call and rejects null.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView;

public final class SignInModule_ProvideViewFactory implements Factory<SignInView> {
  private final SignInModule module;

  public SignInModule_ProvideViewFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInView get() {
    return provideView(module);
  }

  public static SignInModule_ProvideViewFactory create(SignInModule module) {
    return new SignInModule_ProvideViewFactory(module);
  }

  public static SignInView provideView(SignInModule instance) {
    // Null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
