/*
 * Wraps CountryApiModule as a Dagger Factory for CountryApiServiceInterface. Each get call goes
 * through the static provideApiService, which asks the module again; this class caches nothing.
 */
package co.melvidor.time.ephemeris.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryApiModule_ProvideApiServiceFactory implements Factory<CountryApiServiceInterface> {
  private final CountryApiModule module;

  public CountryApiModule_ProvideApiServiceFactory(CountryApiModule module) {
    this.module = module;
  }

  @Override
  public CountryApiServiceInterface get() {
    return provideApiService(module);
  }

  public static CountryApiModule_ProvideApiServiceFactory create(CountryApiModule module) {
    return new CountryApiModule_ProvideApiServiceFactory(module);
  }

  public static CountryApiServiceInterface provideApiService(CountryApiModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // consumers never receive a null service.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
