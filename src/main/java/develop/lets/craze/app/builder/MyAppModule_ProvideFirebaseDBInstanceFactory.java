/*
 * Turns MyAppModule.provideFirebaseDBInstance into a Dagger Factory for FirebaseDatabase. get()
 * hands the stored module to the static provideFirebaseDBInstance, which invokes it on each call
 * and throws NullPointerException on a null result. The factory keeps no instance of its own, so
 * repeated get() calls repeat the module call unless the factory is wrapped in DoubleCheck.
 */
package develop.lets.craze.app.builder;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideFirebaseDBInstanceFactory implements Factory<FirebaseDatabase> {
  private final MyAppModule module;

  public MyAppModule_ProvideFirebaseDBInstanceFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDBInstance(module);
  }

  public static MyAppModule_ProvideFirebaseDBInstanceFactory create(MyAppModule module) {
    return new MyAppModule_ProvideFirebaseDBInstanceFactory(module);
  }

  public static FirebaseDatabase provideFirebaseDBInstance(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseDBInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
