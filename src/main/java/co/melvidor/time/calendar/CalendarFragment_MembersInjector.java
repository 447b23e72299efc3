/*
 * Sets the fragment's presenter field from a Provider: injectMembers fetches a presenter and
 * passes it to the static injectPresenter, which writes the package-visible field directly.
 */
package co.melvidor.time.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarActivityMvpInterface.Presenter> presenterProvider;

  public CalendarFragment_MembersInjector(
      Provider<CalendarActivityMvpInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarActivityMvpInterface.Presenter> presenterProvider) {
    return new CalendarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice may assign a
    // different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CalendarFragment instance,
      CalendarActivityMvpInterface.Presenter presenter) {
    instance.presenter = presenter;
  }
}
