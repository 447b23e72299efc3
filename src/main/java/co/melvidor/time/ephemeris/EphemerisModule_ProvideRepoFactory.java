/*
 * Lets Dagger build the repository by calling EphemerisModule.provideRepo with both HTTP services
 * taken from Providers. get resolves the ephemeris service first, then the country service, and
 * passes both to the module. Each get call builds a new repository, and this class keeps no
 * instance of its own.
 */
package co.melvidor.time.ephemeris;

import co.melvidor.time.ephemeris.http.CountryApiServiceInterface;
import co.melvidor.time.ephemeris.http.EphemerisApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EphemerisModule_ProvideRepoFactory implements Factory<EphemerisRepositoryInterface> {
  private final EphemerisModule module;

  private final Provider<EphemerisApiServiceInterface> ephemerisApiServiceProvider;

  private final Provider<CountryApiServiceInterface> countryApiServiceProvider;

  public EphemerisModule_ProvideRepoFactory(
      EphemerisModule module, 
      Provider<EphemerisApiServiceInterface> ephemerisApiServiceProvider, 
      Provider<CountryApiServiceInterface> countryApiServiceProvider) {
    this.module = module;
    this.ephemerisApiServiceProvider = ephemerisApiServiceProvider;
    this.countryApiServiceProvider = countryApiServiceProvider;
  }

  @Override
  public EphemerisRepositoryInterface get() {  
    // Provider order matters only for side effects: ephemerisApiServiceProvider.get() runs before
    // countryApiServiceProvider.get(), because Java evaluates arguments left to right.
    return provideRepo(module, ephemerisApiServiceProvider.get(), countryApiServiceProvider.get());
  }

  public static EphemerisModule_ProvideRepoFactory create(
      EphemerisModule module, 
      Provider<EphemerisApiServiceInterface> ephemerisApiServiceProvider, 
      Provider<CountryApiServiceInterface> countryApiServiceProvider) {  
    return new EphemerisModule_ProvideRepoFactory(module, ephemerisApiServiceProvider, countryApiServiceProvider);
  }

  /** Proxies {@link EphemerisModule#provideRepo} */
  public static EphemerisRepositoryInterface provideRepo(
      EphemerisModule instance, 
      EphemerisApiServiceInterface ephemerisApiService, 
      CountryApiServiceInterface countryApiServiceInterface) {  
    // A null repository from the module fails here with a NullPointerException instead of reaching
    // EphemerisModel.
    return Preconditions.checkNotNull(
        instance.provideRepo(ephemerisApiService, countryApiServiceInterface), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
