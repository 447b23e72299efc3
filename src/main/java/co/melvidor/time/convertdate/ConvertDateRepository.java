/*
 * Keeps an in-memory cache in front of the date-conversion web service. getConvertDateData first
 * asks getConvertDateFromMemory, which answers from the synchronized list only while the cache is
 * younger than STALE_MS. When that completes empty, switchIfEmpty falls back to
 * getConvertDateFromNetwork, whose doOnNext appends each fetched result to the list. The timestamp
 * starts at construction and is reset only when a stale lookup clears the list.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.ConvertDateApiServiceInterface;
import co.melvidor.time.convertdate.http.apimodel.ConvertDate;
import co.melvidor.time.library.ApplicationKeyGenerator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConvertDateRepository implements ConvertDateRepositoryInterface {
    private ConvertDateApiServiceInterface convertdateApiService;
    private static final long STALE_MS = 1000 * 60 * 60; // Data is stale after 60 minutes
    private List<ConvertDate> convertdates;
    private long timestamp = System.currentTimeMillis();

    public ConvertDateRepository(ConvertDateApiServiceInterface convertdateApiService) {
        this.convertdateApiService = convertdateApiService;
        this.convertdates = Collections.synchronizedList(new ArrayList<ConvertDate>());
    }

    public boolean isUpToDate() {
        // Example: 3,599,999 ms after the timestamp this returns true; at 3,600,000 ms it returns
        // false, and the next memory lookup clears the cache.
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }

    @Override
    public Observable<ConvertDate> getConvertDateFromMemory(Integer currentBase, Integer year, Integer month, Integer day) {

        ConvertDate convertdate = findConvertDate(currentBase, year, month, day);

        // The lookup above runs before this check, but a stale cache is emptied and answers empty
        // whether or not it held a match, which forces a network fetch.
        if (!isUpToDate()) {
            timestamp = System.currentTimeMillis();
            convertdates.clear();
            return Observable.empty();
        } else {
            if (convertdate != null) {
                return Observable.just(convertdate);
            } else {
                return Observable.empty();
            }
        }
    }

    @Override
    public Observable<ConvertDate> getConvertDateFromNetwork(Integer currentBase, Integer year, Integer month, Integer day) {
        // A new validation key is generated on every call and becomes the last path segment of the
        // request.
        String validationKey = ApplicationKeyGenerator.GenerateKey();
        return convertdateApiService.getConvertDate(currentBase, year, month, day, validationKey).doOnNext(new Consumer<ConvertDate>() {
            @Override
            public void accept(ConvertDate convertdate) throws Exception {
                convertdates.add(convertdate);
            }
        });
    }

    @Override
    public Observable<ConvertDate> getConvertDateData(Integer currentBase, Integer year, Integer month, Integer day) {
        // The network observable is built here eagerly, so a key is generated even when the cache
        // answers. It is subscribed only when the memory observable completes without emitting.
        return getConvertDateFromMemory(currentBase, year, month, day)
                .switchIfEmpty(getConvertDateFromNetwork(currentBase, year, month, day));
    }

    private ConvertDate findConvertDate(Integer currentBase, Integer year, Integer month, Integer day) {

        // The list is appended to on the io thread, so iteration holds its lock.
        synchronized (convertdates) {
            for (ConvertDate convertdate : convertdates) {
                // All four values must be equal by equals. If the same result was appended twice,
                // the first one in list order is returned.
                if (convertdate.getDay().equals(day) && convertdate.getMonth().equals(month) &&
                        convertdate.getYear().equals(year) && convertdate.getCurrrentbase().equals(currentBase)) {
                    return convertdate;
                }
            }
        }
        return null;
    }
}
