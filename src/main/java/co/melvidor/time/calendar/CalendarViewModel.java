/*
 * Holds one calendar result for display as public mutable fields: the requested year, month, day
 * and base values, a created-date string, and lists of details, days and events.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.apimodel.CalendarDetail;
import co.melvidor.time.calendar.http.apimodel.Day;
import co.melvidor.time.calendar.http.apimodel.Event;

import java.util.List;

public class CalendarViewModel {
    public Integer year;
    public Integer month;
    public Integer day;
    public Integer base1;
    public Integer base2;
    public Integer base3;
    public String createdDate;
    public List<CalendarDetail> calendarDetails = null;
    public List<Day> days = null;
    public List<Event> events = null;

    /**
     * The lists are stored as the given references, so the null initializers remain only if null
     * is passed.
     */
    public CalendarViewModel(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3, String createdDate, List<CalendarDetail> calendarDetails, List<Day> days, List<Event> events) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.base1 = base1;
        this.base2 = base2;
        this.base3 = base3;
        this.createdDate = createdDate;
        this.calendarDetails = calendarDetails;
        this.days = days;
        this.events = events;
    }

    public void clear() {
    }
}
