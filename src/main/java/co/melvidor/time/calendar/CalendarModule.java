/*
 * Tells Dagger how to build the calendar chain: an API service feeds a repository, the repository
 * feeds a model, and the model feeds a presenter. Only the repository is @Singleton, so the
 * component shares one repository while model and presenter are built anew for each request.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.CalendarApiServiceInterface;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CalendarModule {

    @Provides
    public CalendarActivityMvpInterface.Presenter provideCalendarActivityPresenter(CalendarActivityMvpInterface.Model model) {
        return new CalendarPresenter(model);
    }

    @Provides
    public CalendarActivityMvpInterface.Model provideCalendarActivityModel(CalendarRepositoryInterface calendarRepositoryInterface) {
        return new CalendarModel(calendarRepositoryInterface);
    }

    @Provides
    @Singleton
    public CalendarRepositoryInterface provideRepo(CalendarApiServiceInterface calendarApiServiceInterface) {
        return new CalendarRepository(calendarApiServiceInterface);
    }

}
