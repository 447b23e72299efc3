/*
 * Caches country and ephemeris responses in memory and falls back to the HTTP services when no
 * usable entry is found. Each *Data method returns the memory Observable if it emits, otherwise
 * the network one, whose items are appended to the cache as they pass. A single timestamp covers
 * both lists. Once an hour has passed, the next memory lookup of either kind clears both lists,
 * restarts the clock and reports a miss.
 */
package co.melvidor.time.ephemeris;

import co.melvidor.time.ephemeris.http.CountryApiServiceInterface;
import co.melvidor.time.ephemeris.http.EphemerisApiServiceInterface;
import co.melvidor.time.ephemeris.http.apimodel.Country;
import co.melvidor.time.ephemeris.http.apimodel.Ephemeris;
import co.melvidor.time.library.ApplicationKeyGenerator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EphemerisRepository implements EphemerisRepositoryInterface {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long STALE_MS = 60*60*1000;

    private EphemerisApiServiceInterface ephemerisApiService;
    private CountryApiServiceInterface countryApiService;
    private List<Country> countries;
    private List<Ephemeris> ephemerises;
    /**
     * Set at construction and reset only by a stale memory lookup, never by a network write. So an
     * entry added at minute 59 is dropped a minute later along with the rest.
     */
    private long timestamp = System.currentTimeMillis();

    public EphemerisRepository(EphemerisApiServiceInterface ephemerisApiService,
                               CountryApiServiceInterface countryApiService) {
        this.ephemerisApiService = ephemerisApiService;
        this.countryApiService = countryApiService;
        countries = Collections.synchronizedList(new ArrayList<Country>());
        ephemerises = Collections.synchronizedList(new ArrayList<Ephemeris>());
    }

    public boolean isUpToDate() {
        // The limit is exclusive: with timestamp 0 this is true at 3,599,999 and false at
        // 3,600,000.
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }

    @Override
    public Observable<Ephemeris> getEphemerisFromMemory(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {
        // The lookup runs before the age check, so on a stale cache a found entry is thrown away
        // and the caller goes to the network.
        Ephemeris ephemeris = findEphemeris(cityId, eventBase, year, month, day);
        if (isUpToDate()) {
            if (ephemeris != null)
                return Observable.just(ephemeris);
            else
                return Observable.empty();
        } else {
            // When stale, the shared clock is reset, so both lists are cleared together.
            timestamp = System.currentTimeMillis();
            ephemerises.clear();
            countries.clear();
            return Observable.empty();
        }
    }

    @Override
    public Observable<Ephemeris> getEphemerisFromNetwork(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {
        // A new key is generated for each call and sent with the query. It is created when the
        // Observable is built, not when it is subscribed.
        String key = ApplicationKeyGenerator.GenerateKey();
        return ephemerisApiService.getEphemeris(cityId, eventBase, year, month, day, key)
                .doOnNext(new Consumer<Ephemeris>() {
                    @Override
                    public void accept(Ephemeris ephemeris) {
                        // No duplicate check: fetching the same query again adds a second entry,
                        // and findEphemeris returns the first match.
                        ephemerises.add(ephemeris);
                    }
                });
    }

    @Override
    public Observable<Ephemeris> getEphemerisData(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {
        // switchIfEmpty subscribes to the network Observable only when memory completes without an
        // item. The network Observable and its key are still created on every call.
        return getEphemerisFromMemory(cityId, eventBase, year, month, day)
                .switchIfEmpty(getEphemerisFromNetwork(cityId, eventBase, year, month, day));
    }

    @Override
    public Observable<Country> getCountryFromMemory(Integer countryId) {
        Country country = findCountry(countryId);
        if (isUpToDate()) {
            if (country != null)
                return Observable.just(country);
            else
                return Observable.empty();
        } else {
            timestamp = System.currentTimeMillis();
            countries.clear();
            ephemerises.clear();
            return Observable.empty();
        }
    }

    @Override
    public Observable<Country> getCountryFromNetwork(Integer countryId) {
        String key = ApplicationKeyGenerator.GenerateKey();
        return countryApiService.getCountryProvince(countryId, key)
                .doOnNext(new Consumer<Country>() {
                    @Override
                    public void accept(Country country) {
                        // Only items that arrive are cached, so a failed country request leaves
                        // the list unchanged and the next call tries the network again.
                        countries.add(country);
                    }
                });
    }

    @Override
    public Observable<Country> getCountryData(Integer countryId) {
        // A country found in memory is reused until the shared hour runs out, including when an
        // ephemeris lookup restarts the clock and clears it.
        return getCountryFromMemory(countryId)
                .switchIfEmpty(getCountryFromNetwork(countryId));
    }

    private Country findCountry(Integer countryId) {
        // The list is appended to on the io thread, so iteration holds its lock.
        synchronized (countries) {
            for (Country country : countries) {
                // The stored id is the receiver of equals, so it must be non-null. A null
                // countryId matches no entry.
                if (country.getCountryId().equals(countryId))
                    return country;
            }
        }
        return null;
    }

    private Ephemeris findEphemeris(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {
        // The list is appended to on the io thread, so iteration holds its lock.
        synchronized (ephemerises) {
            for (Ephemeris ephemeris : ephemerises) {
                // All five fields must match. For example, a query that differs only in day misses
                // here and goes to the network.
                if (ephemeris.getDay().equals(day) && ephemeris.getMonth().equals(month) &&
                        ephemeris.getYear().equals(year) && ephemeris.getEventBase().equals(eventBase) &&
                        ephemeris.getCityId().equals(cityId)) {
                    return ephemeris;
                }
            }
        }
        // all-zero arguments fall back to the first cached entry
        if (ephemerises.size() > 0) {
            Ephemeris ephemeris = ephemerises.get(0);
            if (cityId.equals(0) && eventBase.equals(0) && year.equals(0) &&
                    month.equals(0) && day.equals(0)) {
                return ephemeris;
            }
        }
        return null;
    }
}
