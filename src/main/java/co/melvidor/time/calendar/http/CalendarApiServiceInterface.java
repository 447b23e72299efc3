/*
 * Retrofit description of the single calendar endpoint, returning the parsed response as an
 * Observable.
 */
package co.melvidor.time.calendar.http;

import co.melvidor.time.calendar.http.apimodel.Calendar;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

// define services
public interface CalendarApiServiceInterface {
    /**
     * Each argument fills the path segment of the same name, in this order, with the validation
     * key last.
     */
    @GET("fa/event/api/v2/getcalendar/{year}/{month}/{day}/{base1}/{base2}/{base3}/{validationKey}")
    Observable<Calendar> getCalendar(
      @Path("year") Integer year,
      @Path("month") Integer month,
      @Path("day") Integer day,
      @Path("base1") Integer base1,
      @Path("base2") Integer base2,
      @Path("base3") Integer base3,
      @Path("validationKey") String validationKey
      );
}
