/*
 * Exposes MyAppModule.provideFireStore, a FirebaseStorage, as a Dagger Factory. get() delegates to
 * the static provideFireStore, which calls the module each time and throws NullPointerException if
 * the module returns null. Caching is not done here; DaggerMyAppComponent adds it.
 */
package develop.lets.craze.app.builder;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideFireStoreFactory implements Factory<FirebaseStorage> {
  private final MyAppModule module;

  public MyAppModule_ProvideFireStoreFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return provideFireStore(module);
  }

  public static MyAppModule_ProvideFireStoreFactory create(MyAppModule module) {
    return new MyAppModule_ProvideFireStoreFactory(module);
  }

  public static FirebaseStorage provideFireStore(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideFireStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
