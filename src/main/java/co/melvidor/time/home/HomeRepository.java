/*
 * Serves Today and Quote data for the home screen. It prefers an in-memory copy while that copy is
 * under an hour old; otherwise it fetches from the network services with a key from
 * ApplicationKeyGenerator. The memory getters return an empty Observable when the cache is missing
 * or stale, and the Data methods use switchIfEmpty to fall back to the network. Only the quote
 * path writes the cache and the timestamp.
 */
package co.melvidor.time.home;

import co.melvidor.time.home.http.QuoteApiServiceInterface;
import co.melvidor.time.home.http.TodayApiServiceInterface;
import co.melvidor.time.home.http.apimodel.Quote;
import co.melvidor.time.home.http.apimodel.Today;
import co.melvidor.time.library.ApplicationKeyGenerator;

import io.reactivex.Observable;

public class HomeRepository implements HomeRepositoryInterface {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long STALE_MS = 60 * 60 * 1000;
    private TodayApiServiceInterface todayApiService;
    private QuoteApiServiceInterface quoteApiService;
    private Today today;
    private Quote quote;
    /**
     * Set when a quote is stored from the network; today is never stored, so only the quote's age
     * is kept here.
     */
    private long timestamp = System.currentTimeMillis();

    public HomeRepository(TodayApiServiceInterface todayApiService, QuoteApiServiceInterface quoteApiService) {
        this.todayApiService = todayApiService;
        this.quoteApiService = quoteApiService;
    }

    public boolean isUpToDate() {
        // Counts as fresh while fewer than STALE_MS milliseconds have passed; because timestamp
        // starts at construction, a new repository is fresh for its first hour.
        return (System.currentTimeMillis() - timestamp < STALE_MS);
    }

    @Override
    public Observable<Today> getTodayFromMemory() {
        return (isUpToDate() && this.today!=null) ? Observable.just(this.today) : refreshUpTodayFromMemory();
    }

    @Override
    public Observable<Today> getTodayFromNetwork() {
        String apiKey = ApplicationKeyGenerator.GenerateKey();
        return todayApiService.getNowIran(apiKey);
    }

    public Observable<Today> getTodayData() {
        // switchIfEmpty subscribes to the network Observable only when the memory one completes
        // without emitting an item.
        return getTodayFromMemory().switchIfEmpty(this.getTodayFromNetwork());
    }

    /**
     * Blanks the cached object in place, so holders of that same instance also see it blanked.
     */
    private Observable<Today> refreshUpTodayFromMemory() {
        if (this.today!=null) {
            this.today.clear();
        }
        return Observable.empty();
    }


    @Override
    public Observable<Quote> getQuoteFromMemory() {
        return (isUpToDate() && this.quote!=null) ? Observable.just(this.quote) : refreshUpQuoteFromMemory();
    }

    @Override
    public Observable<Quote> getQuoteFromNetwork() {
        String apiKey = ApplicationKeyGenerator.GenerateKey();
        return quoteApiService.randomQuote(apiKey).doOnNext(quote -> {
            this.quote = quote;
            timestamp = System.currentTimeMillis();
        });
    }

    public Observable<Quote> getQuoteData(boolean forceRefresh) {
        // Forcing skips the cache check, but the network result still replaces the cached quote
        // and the timestamp through doOnNext.
        if (forceRefresh) {
            return this.getQuoteFromNetwork();
        }

        return getQuoteFromMemory().switchIfEmpty(this.getQuoteFromNetwork());
    }

    private Observable<Quote> refreshUpQuoteFromMemory() {
        if (this.quote!=null) {
            this.quote.clear();
        }
        return Observable.empty();
    }
}
