/*
 * Declares the Retrofit call that loads one day's Ephemeris for a city, returned as an RxJava
 * Observable.
 */
package co.melvidor.time.ephemeris.http;

import co.melvidor.time.ephemeris.http.apimodel.Ephemeris;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EphemerisApiServiceInterface {

    @GET("fa/ephemeris/api/v2/getcityephemeris/{cityId}/{base}/{year}/{month}/{day}/{validationKey}")
    Observable<Ephemeris> getEphemeris(
            @Path("cityId") Integer cityId,
            @Path("base") Integer eventBase,
            @Path("year") Integer year,
            @Path("month") Integer month,
            @Path("day") Integer day,
            @Path("validationKey") String validationKey
    );

}
