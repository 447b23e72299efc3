/*
 * Builds the home screen's data by pairing a day record with a quote from the repository. result
 * zips the two observable sources, so a HomeViewModel is emitted only once both have produced an
 * item. Each pair is then copied field by field into one view model.
 */
package co.melvidor.time.home;

import co.melvidor.time.home.http.apimodel.Quote;
import co.melvidor.time.home.http.apimodel.Today;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class HomeModel implements HomeActivityMvpInterface.Model {
    private HomeRepositoryInterface repository;

    public HomeModel(HomeRepositoryInterface repository) {
        this.repository = repository;
    }

    @Override
    public Observable<HomeViewModel> result(boolean force) {
        // Only the quote source receives the force flag; the day source is requested the same way
        // every time. zip pairs items in order, stops when either source completes with nothing
        // left to pair, and passes on an error from either one.
        return Observable.zip(repository.getTodayData(),
                repository.getQuoteData(force),
                new BiFunction<Today, Quote, HomeViewModel>() {
                    @Override
                    public HomeViewModel apply(Today today, Quote quote) throws Exception {
                        // The argument order must match the HomeViewModel constructor: the day's
                        // calendar fields, time and names come first, then the four quote fields.
                        return new HomeViewModel(
                                today.getGregorianYear(),
                                today.getGregorianMonth(),
                                today.getGregorianDay(),
                                today.getGregorianDayName(),
                                today.getJalaliYear(),
                                today.getJalaliMonth(),
                                today.getJalaliDay(),
                                today.getJalaliDayName(),
                                today.getHijriYear(),
                                today.getHijriMonth(),
                                today.getHijriDay(),
                                today.getHijriDayName(),
                                today.getHour(),
                                today.getMinute(),
                                today.getSecond(),
                                today.getMilliSecond(),
                                today.getJalaliMonthName(),
                                today.getGregorianMonthName(),
                                today.getHijriMonthName(),
                                today.getGregorianMonthNameSmall(),
                                today.getGregorianDayNameSmall(),
                                today.getAstrologicalSign(),
                                quote.getQuoteText(),
                                quote.getAuthorFullname(),
                                quote.getAuthorUrl(),
                                quote.getQuoteReference()
                        );
                    }
                });
    }
}
