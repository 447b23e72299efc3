/*
 * Builds the repository for Dagger: get pulls an API service from its provider and passes it, with
 * the module, to the static provideRepo. That method calls the module and throws with the message
 * shown if the module returns null.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.CalendarApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarModule_ProvideRepoFactory implements Factory<CalendarRepositoryInterface> {
  private final CalendarModule module;

  private final Provider<CalendarApiServiceInterface> calendarApiServiceProvider;

  public CalendarModule_ProvideRepoFactory(CalendarModule module,
      Provider<CalendarApiServiceInterface> calendarApiServiceProvider) {
    this.module = module;
    this.calendarApiServiceProvider = calendarApiServiceProvider;
  }

  @Override
  public CalendarRepositoryInterface get() {
    // This factory keeps nothing between calls; any single shared repository comes from the
    // component applying the @Singleton scope around it.
    return provideRepo(module, calendarApiServiceProvider.get());
  }

  /**
   * create only stores its arguments; no provider is called until get.
   */
  public static CalendarModule_ProvideRepoFactory create(CalendarModule module,
      Provider<CalendarApiServiceInterface> calendarApiServiceProvider) {
    return new CalendarModule_ProvideRepoFactory(module, calendarApiServiceProvider);
  }

  public static CalendarRepositoryInterface provideRepo(CalendarModule instance,
      CalendarApiServiceInterface calendarApiServiceInterface) {
    return Preconditions.checkNotNull(instance.provideRepo(calendarApiServiceInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
