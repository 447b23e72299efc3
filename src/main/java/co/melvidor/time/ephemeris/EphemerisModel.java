/*
 * Builds the one value the presenter shows by joining two repository streams: the country data for
 * a fixed country id, and the ephemeris for the requested city and date. Observable.zip pairs the
 * n-th item of each stream, so a view model appears only after both have produced an item. An
 * error from either stream ends the combined stream. The repository decides whether each part
 * comes from memory or from the network.
 */
package co.melvidor.time.ephemeris;

import co.melvidor.time.ephemeris.http.apimodel.Country;
import co.melvidor.time.ephemeris.http.apimodel.Ephemeris;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class EphemerisModel implements EphemerisActivityMvpInterface.Model{

    private EphemerisRepositoryInterface repository;

    public EphemerisModel(EphemerisRepositoryInterface repository){
        this.repository = repository;
    }

    @Override
    public Observable<EphemerisViewModel> result(Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {
        // zip emits only as many results as the shorter stream has items, so if either source
        // completes empty, nothing reaches the presenter.
        return Observable.zip(
                        repository.getCountryData(78),
                        repository.getEphemerisData(cityId,eventBase,year,month,day), new BiFunction<Country, Ephemeris, EphemerisViewModel>() {
                            @Override
                            public EphemerisViewModel apply(Country country, Ephemeris ephemris) throws Exception {
                                // The arguments are positional: the timing strings and the city
                                // and date fields come from the ephemeris, then the id, title and
                                // provinces come from the country. Swapping two arguments of the
                                // same type still compiles.
                                return new EphemerisViewModel(
                                        ephemris.getAzanMorning(),
                                        ephemris.getSunrise(),
                                        ephemris.getAzanNoon(),
                                        ephemris.getSunset(),
                                        ephemris.getAzanNight(),
                                        ephemris.getMidNight(),
                                        ephemris.getEventBase(),
                                        ephemris.getYear(),
                                        ephemris.getMonth(),
                                        ephemris.getDay(),
                                        ephemris.getCityId(),
                                        ephemris.getCityName(),
                                        ephemris.getProvinceId(),
                                        country.getCountryId(),
                                        country.getCountryTitle(),
                                        country.getProvinces()

                                );
                            }
                        });
    }
}
