/*
 * Contract for calendar sources keyed by year, month, day and three base values: a memory lookup,
 * a network fetch and a combined getter, each returning an Observable of Calendar.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.apimodel.Calendar;

import io.reactivex.Observable;

public interface CalendarRepositoryInterface {
    Observable<Calendar> getCalendarFromMemory(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3);
    Observable<Calendar> getCalendarFromNetwork(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3);
    Observable<Calendar> getCalendarData(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3);
}
