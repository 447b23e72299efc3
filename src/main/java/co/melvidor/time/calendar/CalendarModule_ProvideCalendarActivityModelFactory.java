/*
 * Builds a model on demand for Dagger: get pulls a repository from its provider and hands it, with
 * the module, to the static provideCalendarActivityModel. That method calls the module and rejects
 * a null result with the message shown.
 */
package co.melvidor.time.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarModule_ProvideCalendarActivityModelFactory implements Factory<CalendarActivityMvpInterface.Model> {
  private final CalendarModule module;

  private final Provider<CalendarRepositoryInterface> repositoryProvider;

  public CalendarModule_ProvideCalendarActivityModelFactory(CalendarModule module,
      Provider<CalendarRepositoryInterface> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalendarActivityMvpInterface.Model get() {
    // The repository provider is asked on every get; this factory keeps nothing between calls.
    return provideCalendarActivityModel(module, repositoryProvider.get());
  }

  /**
   * create only stores its arguments; no provider is called until get.
   */
  public static CalendarModule_ProvideCalendarActivityModelFactory create(CalendarModule module,
      Provider<CalendarRepositoryInterface> repositoryProvider) {
    return new CalendarModule_ProvideCalendarActivityModelFactory(module, repositoryProvider);
  }

  public static CalendarActivityMvpInterface.Model provideCalendarActivityModel(
      CalendarModule instance, CalendarRepositoryInterface calendarRepositoryInterface) {
    return Preconditions.checkNotNull(instance.provideCalendarActivityModel(calendarRepositoryInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
