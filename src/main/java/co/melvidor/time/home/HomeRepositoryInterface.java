/*
 * Contract for the home data source: each type has a memory read, a network read and a combined
 * read, and only quotes take a force-refresh flag.
 */
package co.melvidor.time.home;

import co.melvidor.time.home.http.apimodel.Quote;
import co.melvidor.time.home.http.apimodel.Today;

import io.reactivex.Observable;

public interface HomeRepositoryInterface {
    Observable<Today> getTodayFromMemory();
    Observable<Today> getTodayFromNetwork();
    Observable<Today> getTodayData();

    Observable<Quote> getQuoteFromMemory();
    Observable<Quote> getQuoteFromNetwork();
    Observable<Quote> getQuoteData(boolean forceRefresh);
}
