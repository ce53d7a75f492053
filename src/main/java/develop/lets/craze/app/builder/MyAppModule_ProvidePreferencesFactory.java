/*
 * Supplies PrefUtils from MyAppModule.providePreferences through Dagger's Factory interface. get()
 * calls the static providePreferences, which calls the module afresh every time and throws
 * NullPointerException if the result is null. DaggerMyAppComponent wraps this factory in
 * DoubleCheck so that the module runs once per component.
 */
package develop.lets.craze.app.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.utils.data.PrefUtils;

public final class MyAppModule_ProvidePreferencesFactory implements Factory<PrefUtils> {
  private final MyAppModule module;

  public MyAppModule_ProvidePreferencesFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public PrefUtils get() {
    return providePreferences(module);
  }

  public static MyAppModule_ProvidePreferencesFactory create(MyAppModule module) {
    return new MyAppModule_ProvidePreferencesFactory(module);
  }

  public static PrefUtils providePreferences(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
