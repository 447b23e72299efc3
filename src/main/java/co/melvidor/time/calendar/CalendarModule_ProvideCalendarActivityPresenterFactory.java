/*
 * Builds a presenter on demand for Dagger: get pulls a model from its provider and passes it, with
 * the module, to the static provideCalendarActivityPresenter. That method calls the module and
 * throws with the message shown if the module returns null.
 */
package co.melvidor.time.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarModule_ProvideCalendarActivityPresenterFactory implements Factory<CalendarActivityMvpInterface.Presenter> {
  private final CalendarModule module;

  private final Provider<CalendarActivityMvpInterface.Model> calendarModelProvider;

  public CalendarModule_ProvideCalendarActivityPresenterFactory(CalendarModule module,
      Provider<CalendarActivityMvpInterface.Model> calendarModelProvider) {
    this.module = module;
    this.calendarModelProvider = calendarModelProvider;
  }

  @Override
  public CalendarActivityMvpInterface.Presenter get() {
    // A model is fetched anew on every get, so each presenter this factory returns is built around
    // the model the provider gives at that moment.
    return provideCalendarActivityPresenter(module, calendarModelProvider.get());
  }

  /**
   * create only stores its arguments; no provider is called until get.
   */
  public static CalendarModule_ProvideCalendarActivityPresenterFactory create(
      CalendarModule module,
      Provider<CalendarActivityMvpInterface.Model> calendarModelProvider) {
    return new CalendarModule_ProvideCalendarActivityPresenterFactory(module, calendarModelProvider);
  }

  public static CalendarActivityMvpInterface.Presenter provideCalendarActivityPresenter(
      CalendarModule instance, CalendarActivityMvpInterface.Model model) {
    return Preconditions.checkNotNull(instance.provideCalendarActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
