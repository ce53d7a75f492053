/*
 * Supplies a CalendarPlannerInteractor by passing an ApiService and a Realm to the module's
 * provideInteractor method, fetching each from its provider on every get. The static
 * provideInteractor makes the module call, so code that already holds both values can skip the
 * providers. A null result becomes a NullPointerException with the message shown. Nothing is
 * cached here, so each get builds through the module again unless the caller wraps this factory,
 * as the component does with DoubleCheck.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.CalendarPlannerInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class CalendarPlannerModule_ProvideInteractorFactory
    implements Factory<CalendarPlannerInteractor> {
  private final CalendarPlannerModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public CalendarPlannerModule_ProvideInteractorFactory(
      CalendarPlannerModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public CalendarPlannerInteractor get() {
    // Both dependencies are resolved before the module runs, so a failure in either provider stops
    // creation before provideInteractor is reached.
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static CalendarPlannerModule_ProvideInteractorFactory create(
      CalendarPlannerModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new CalendarPlannerModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  public static CalendarPlannerInteractor provideInteractor(
      CalendarPlannerModule instance, ApiService apiService, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
