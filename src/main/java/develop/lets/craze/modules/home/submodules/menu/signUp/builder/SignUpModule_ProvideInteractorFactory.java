/*
 * Exposes the module's provideInteractor method as a Factory. get reads one FirebaseAuth and one
 * ApiService from their providers and passes both to the module. There is no caching here, so
 * every get calls the module again. The sign-up component wraps this factory in DoubleCheck to get
 * a single interactor.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractor;

import javax.inject.Provider;

public final class SignUpModule_ProvideInteractorFactory implements Factory<SignUpInteractor> {
  private final SignUpModule module;

  private final Provider<FirebaseAuth> firebaseAuthInstanceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SignUpModule_ProvideInteractorFactory(
      SignUpModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.firebaseAuthInstanceProvider = firebaseAuthInstanceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignUpInteractor get() {
    // Both providers are read on every call, FirebaseAuth before ApiService, matching the module
    // method's parameter order.
    return provideInteractor(
        module, firebaseAuthInstanceProvider.get(), apiServiceProvider.get());
  }

  public static SignUpModule_ProvideInteractorFactory create(
      SignUpModule module,
      Provider<FirebaseAuth> firebaseAuthInstanceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SignUpModule_ProvideInteractorFactory(
        module, firebaseAuthInstanceProvider, apiServiceProvider);
  }

  /**
   * A static form that callers can use without a factory object. If the module returns null, this
   * throws NullPointerException instead of passing null on to the presenter.
   */
  public static SignUpInteractor provideInteractor(
      SignUpModule instance, FirebaseAuth firebaseAuth, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(firebaseAuth, apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
