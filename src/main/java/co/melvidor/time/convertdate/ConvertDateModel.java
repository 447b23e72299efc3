/*
 * Turns the repository's ConvertDate response into the view model the presenter passes on. result
 * forwards the base id, year, month and day unchanged and maps each emitted response to a
 * ConvertDateViewModel; repository errors pass through untouched.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.apimodel.ConvertDate;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ConvertDateModel implements ConvertDateActivityMvpInterface.Model {

    private ConvertDateRepositoryInterface repository;

    public ConvertDateModel(ConvertDateRepositoryInterface repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ConvertDateViewModel> result(Integer currentBaseId, Integer year, Integer month, Integer day) {

        return repository.getConvertDateData(currentBaseId, year, month, day)
                .flatMap(new Function<ConvertDate, Observable<ConvertDateViewModel>>() {
                    @Override
                    public Observable<ConvertDateViewModel> apply(ConvertDate convertDate) throws Exception {
                        // flatMap with Observable.just emits exactly one view model per response,
                        // in the order received, copying base, year, month, day and the date list.
                        return Observable.just(new ConvertDateViewModel(
                                convertDate.getCurrrentbase(),
                                convertDate.getYear(),
                                convertDate.getMonth(),
                                convertDate.getDay(),
                                convertDate.getDates()));
                    }
                });

    }
}
