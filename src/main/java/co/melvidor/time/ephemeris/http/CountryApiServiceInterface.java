/*
 * Declares the Retrofit call that loads a Country for a given id. Both arguments become URL path
 * segments, and the reply arrives as an RxJava Observable.
 */
package co.melvidor.time.ephemeris.http;

import co.melvidor.time.ephemeris.http.apimodel.Country;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CountryApiServiceInterface {

    @GET("fa/ephemeris/api/v2/getcountryprovince/{countryId}/{validationKey}")
    Observable<Country> getCountryProvince(
            @Path("countryId") Integer countryId,
            @Path("validationKey") String validationKey
    );

}
