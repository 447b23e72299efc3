/*
 * Declares the Retrofit endpoint whose response Gson maps into a Today, delivered as an RxJava
 * Observable.
 */
package co.melvidor.time.home.http;

import co.melvidor.time.home.http.apimodel.Today;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TodayApiServiceInterface {

    /**
     * Retrofit URL-encodes the key into this path segment.
     */
    @GET("fa/time/api/getnowiran/{validationKey}")
    Observable<Today> getNowIran(
            @Path("validationKey") String validationKey
    );


}
