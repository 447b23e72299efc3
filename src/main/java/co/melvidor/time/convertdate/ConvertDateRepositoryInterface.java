/*
 * Declares how a ConvertDate is fetched for a base and date: from a memory cache, from the
 * network, or from both combined, with getConvertDateData as the combined entry point.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.apimodel.ConvertDate;

import io.reactivex.Observable;

public interface ConvertDateRepositoryInterface {
    public Observable<ConvertDate> getConvertDateFromMemory(Integer currentBase, Integer year, Integer month, Integer day);

    public Observable<ConvertDate> getConvertDateFromNetwork(Integer currentBase, Integer year, Integer month, Integer day);

    public Observable<ConvertDate> getConvertDateData(Integer currentBase, Integer year, Integer month, Integer day);
}
