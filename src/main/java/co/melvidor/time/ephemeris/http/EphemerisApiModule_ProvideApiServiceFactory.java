/*
 * Wraps EphemerisApiModule as a Dagger Factory for EphemerisApiServiceInterface. Each get call
 * runs the static provideApiService, which asks the module again rather than reusing an earlier
 * result.
 */
package co.melvidor.time.ephemeris.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EphemerisApiModule_ProvideApiServiceFactory implements Factory<EphemerisApiServiceInterface> {
  private final EphemerisApiModule module;

  public EphemerisApiModule_ProvideApiServiceFactory(EphemerisApiModule module) {
    this.module = module;
  }

  @Override
  public EphemerisApiServiceInterface get() {
    return provideApiService(module);
  }

  public static EphemerisApiModule_ProvideApiServiceFactory create(EphemerisApiModule module) {
    return new EphemerisApiModule_ProvideApiServiceFactory(module);
  }

  public static EphemerisApiServiceInterface provideApiService(EphemerisApiModule instance) {
    // If the module returns null, this throws a NullPointerException carrying the message, so a
    // null service never reaches consumers.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
