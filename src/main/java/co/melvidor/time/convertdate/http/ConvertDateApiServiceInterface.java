/*
 * Describes the date-conversion endpoint for Retrofit and returns the reply as an RxJava
 * Observable of ConvertDate.
 */
package co.melvidor.time.convertdate.http;

import co.melvidor.time.convertdate.http.apimodel.ConvertDate;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConvertDateApiServiceInterface {
    @GET("fa/time/api/v2/convertdate/{currentBase}/{year}/{month}/{day}/{validationKey}")
    Observable<ConvertDate> getConvertDate(@Path("currentBase") Integer currentBase,
                                           @Path("year") Integer year,
                                           @Path("month") Integer month,
                                           @Path("day") Integer day,
                                           @Path("validationKey") String validationKey);
}
