/*
 * Adapts repository data to the screen's view model: result asks the repository for the calendar
 * matching the six inputs and maps each emitted Calendar into a CalendarViewModel carrying its ten
 * values.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.apimodel.Calendar;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class CalendarModel implements CalendarActivityMvpInterface.Model {
    private CalendarRepositoryInterface repository;

    public CalendarModel(CalendarRepositoryInterface calendarRepositoryInterface) {
        this.repository = calendarRepositoryInterface;
    }

    @Override
    public Observable<CalendarViewModel> result(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {
        // flatMap over Observable.just yields exactly one view model per Calendar, in emission
        // order; repository errors, and any exception thrown in apply, reach the subscriber as
        // onError.
        return repository.getCalendarData(year, month, day, base1, base2, base3)
                .flatMap(new Function<Calendar, Observable<CalendarViewModel>>() {
                    @Override
                    public Observable<CalendarViewModel> apply(Calendar cal) throws Exception {
                        return Observable.just(new CalendarViewModel(cal.getYear(), cal.getMonth(), cal.getDay(), cal.getBase1(), cal.getBase2(), cal.getBase3(), cal.getCreatedDate(),
                                cal.getCalendarDetails(), cal.getDays(), cal.getEvents()));
                    }
                });
    }
}
