/*
 * Tells Dagger how to build the ephemeris screen's objects. The presenter needs a model, the model
 * needs a repository, and the repository needs both HTTP service interfaces.
 */
package co.melvidor.time.ephemeris;

import co.melvidor.time.ephemeris.http.CountryApiServiceInterface;
import co.melvidor.time.ephemeris.http.EphemerisApiServiceInterface;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class EphemerisModule {

    @Provides
    public EphemerisActivityMvpInterface.Presenter provideEphemerisActivityPresenter(EphemerisActivityMvpInterface.Model ephemerisModel) {
        return new EphemerisPresenter(ephemerisModel);
    }

    @Provides
    public EphemerisActivityMvpInterface.Model provideEphemerisActivityModel(EphemerisRepositoryInterface ephemerisRepository) {
        return new EphemerisModel(ephemerisRepository);
    }

    @Provides
    @Singleton
    public EphemerisRepositoryInterface provideRepo(EphemerisApiServiceInterface ephemerisApiService, CountryApiServiceInterface countryApiServiceInterface) {
        return new EphemerisRepository(ephemerisApiService, countryApiServiceInterface);
    }

}
