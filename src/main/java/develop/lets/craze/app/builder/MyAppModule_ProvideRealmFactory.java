/*
 * Provides a Realm from MyAppModule.provideRealm as a Dagger Factory. get() goes through the
 * static provideRealm, which calls the module on each call and throws NullPointerException on
 * null. Sharing one Realm per component comes from the DoubleCheck wrapper in
 * DaggerMyAppComponent.
 */
package develop.lets.craze.app.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class MyAppModule_ProvideRealmFactory implements Factory<Realm> {
  private final MyAppModule module;

  public MyAppModule_ProvideRealmFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static MyAppModule_ProvideRealmFactory create(MyAppModule module) {
    return new MyAppModule_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
