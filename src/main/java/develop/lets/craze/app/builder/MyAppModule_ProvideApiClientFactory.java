/*
 * Adapts MyAppModule.provideApiClient to Dagger's Factory interface. get() passes the stored
 * module to the static provideApiClient, which calls the module and turns a null result into a
 * NullPointerException. The module method runs on every get(); reuse comes from the DoubleCheck
 * wrapper in DaggerMyAppComponent.
 */
package develop.lets.craze.app.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;

public final class MyAppModule_ProvideApiClientFactory implements Factory<ApiService> {
  private final MyAppModule module;

  public MyAppModule_ProvideApiClientFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiClient(module);
  }

  public static MyAppModule_ProvideApiClientFactory create(MyAppModule module) {
    return new MyAppModule_ProvideApiClientFactory(module);
  }

  public static ApiService provideApiClient(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
