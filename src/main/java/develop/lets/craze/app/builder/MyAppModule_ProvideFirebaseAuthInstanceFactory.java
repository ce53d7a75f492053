/*
 * Wraps MyAppModule.provideFirebaseAuthInstance as a Dagger Factory for FirebaseAuth. Every get()
 * goes through the static provideFirebaseAuthInstance, which asks the module again and rejects
 * null with a NullPointerException. A single shared instance only results when a caller, such as
 * DaggerMyAppComponent, wraps this factory in DoubleCheck.
 */
package develop.lets.craze.app.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideFirebaseAuthInstanceFactory implements Factory<FirebaseAuth> {
  private final MyAppModule module;

  public MyAppModule_ProvideFirebaseAuthInstanceFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuthInstance(module);
  }

  public static MyAppModule_ProvideFirebaseAuthInstanceFactory create(MyAppModule module) {
    return new MyAppModule_ProvideFirebaseAuthInstanceFactory(module);
  }

  public static FirebaseAuth provideFirebaseAuthInstance(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAuthInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
