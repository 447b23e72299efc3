/*
 * Serves calendars from an in-memory list when possible and otherwise from the API, adding each
 * network result to that list. The whole list shares one timestamp. A memory lookup made 60
 * minutes or more after the last reset clears the list, restarts the clock and returns nothing, so
 * the network is used.
 */
package co.melvidor.time.calendar;

import co.melvidor.time.calendar.http.CalendarApiServiceInterface;
import co.melvidor.time.calendar.http.apimodel.Calendar;
import co.melvidor.time.library.ApplicationKeyGenerator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarRepository implements CalendarRepositoryInterface {

    private static final long STALE_MS = 60 * 60 * 1000; // Data is stale after 60 minutes
    private CalendarApiServiceInterface calendarApiService;

    private List<Calendar> calendars;
    /**
     * Start of the current cache period, shared by all entries: an entry added 59 minutes after a
     * reset is dropped by the first lookup a minute or more later.
     */
    private long timestamp;

    public CalendarRepository(
            CalendarApiServiceInterface api) {

        this.timestamp = System.currentTimeMillis();
        this.calendarApiService = api;
        calendars = Collections.synchronizedList(new ArrayList<Calendar>());
    }

    public boolean isUpToDate() {
        long now = System.currentTimeMillis();
        return (now - this.timestamp < STALE_MS);
    }

    @Override
    public Observable<Calendar> getCalendarFromMemory(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {

        // Lookup matches on year, month, day and all three base values.
        Calendar calendar = findCalendar(year, month, day, base1, base2, base3);

        if (isUpToDate() == true) {
            if (calendar != null)
                return Observable.just(calendar);
            else
                return Observable.empty();
        }
        else {
            timestamp = System.currentTimeMillis();
            calendars.clear();
            return Observable.empty(); //invalidate calendar - return empty
        }
    }

    @Override
    public Observable<Calendar> getCalendarFromNetwork(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {

        // A new key is generated on every call, even when getCalendarData ends up answering from
        // memory.
        String apiKey = ApplicationKeyGenerator.GenerateKey();

        return calendarApiService.getCalendar(year, month, day, base1, base2, base3, apiKey)
                .doOnNext(new Consumer<Calendar>() {
                    @Override
                    public void accept(Calendar calendarResponse) {
                        // Entries are not deduplicated; a repeated fetch for the same date adds
                        // another, and findCalendar returns the first.
                        calendars.add(calendarResponse);
                    }
                });
    }

    @Override
    public Observable<Calendar> getCalendarData(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {
        // Both arguments are built here, so the staleness check and memory lookup run at call
        // time; switchIfEmpty subscribes to the network Observable only if the memory one
        // completes empty.
        return getCalendarFromMemory(year, month, day, base1, base2, base3)
                .switchIfEmpty(getCalendarFromNetwork(year, month, day, base1, base2, base3));
    }

    private Calendar findCalendar(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {
        // The list is appended to on the io thread, so iteration holds its lock.
        synchronized (calendars) {
            for (Calendar calendar : calendars) {
                // Throws if a cached Calendar has a null day, month, year or base value.
                if (calendar.getDay().equals(day) && calendar.getMonth().equals(month) && calendar.getYear().equals(year) && calendar.getBase1().equals(base1)
                        && calendar.getBase2().equals(base2) && calendar.getBase3().equals(base3)) {
                    return calendar;
                }
            }
        }
        // Also null when any argument is null, since Integer.equals(null) is false.
        return null;
    }

}
