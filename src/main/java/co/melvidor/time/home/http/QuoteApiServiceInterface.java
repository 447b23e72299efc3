/*
 * Declares the Retrofit endpoint that fetches one quote, delivered as an RxJava Observable of
 * Quote.
 */
package co.melvidor.time.home.http;

import co.melvidor.time.home.http.apimodel.Quote;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface QuoteApiServiceInterface {

    /**
     * Retrofit URL-encodes the key into this path segment.
     */
    @GET("fa/brainyquote/api/randomhomequote/{validationKey}")
    Observable<Quote> randomQuote(
            @Path("validationKey") String validationKey
    );


}
