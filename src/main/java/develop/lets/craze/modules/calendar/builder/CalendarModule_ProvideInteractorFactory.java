/*
 * Builds a CalendarInteractor by calling CalendarModule.provideInteractor with a PrefUtils taken
 * from a provider, and rejects a null result. get pulls a PrefUtils from the provider on every
 * call and hands it to the static provideInteractor, which callers that already hold a PrefUtils
 * can also call directly.
 */
package develop.lets.craze.modules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.calendar.core.interactor.CalendarInteractor;

import javax.inject.Provider;

public final class CalendarModule_ProvideInteractorFactory implements Factory<CalendarInteractor> {
  private final CalendarModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  public CalendarModule_ProvideInteractorFactory(
      CalendarModule module, Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public CalendarInteractor get() {
    // No caching here; DaggerCalendarComponent wraps this factory in DoubleCheck, so there the
    // module method runs once per component.
    return provideInteractor(module, prefUtilsProvider.get());
  }

  public static CalendarModule_ProvideInteractorFactory create(
      CalendarModule module, Provider<PrefUtils> prefUtilsProvider) {
    return new CalendarModule_ProvideInteractorFactory(module, prefUtilsProvider);
  }

  public static CalendarInteractor provideInteractor(CalendarModule module, PrefUtils prefUtils) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideInteractor(prefUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
