/*
 * Contract the model uses to get country and ephemeris data, with separate memory, network and
 * combined lookups for each. EphemerisModel calls only the two *Data methods. In
 * EphemerisRepository those try memory first and fall back to the network.
 */
package co.melvidor.time.ephemeris;

import co.melvidor.time.ephemeris.http.apimodel.Country;
import co.melvidor.time.ephemeris.http.apimodel.Ephemeris;

import io.reactivex.Observable;

public interface EphemerisRepositoryInterface {

    Observable<Ephemeris> getEphemerisFromMemory(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day);

    Observable<Ephemeris> getEphemerisFromNetwork(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day);

    Observable<Ephemeris> getEphemerisData(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day);

    Observable<Country> getCountryFromMemory(Integer countryId);

    Observable<Country> getCountryFromNetwork(Integer countryId);

    Observable<Country> getCountryData(Integer countryId);
}
