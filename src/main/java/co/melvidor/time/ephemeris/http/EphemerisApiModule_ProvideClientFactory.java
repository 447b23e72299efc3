/*
 * Wraps EphemerisApiModule as a Dagger Factory for OkHttpClient. Each get call runs the static
 * provideClient, which asks the module again and keeps no instance of its own.
 */
package co.melvidor.time.ephemeris.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EphemerisApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final EphemerisApiModule module;

  public EphemerisApiModule_ProvideClientFactory(EphemerisApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static EphemerisApiModule_ProvideClientFactory create(EphemerisApiModule module) {
    return new EphemerisApiModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(EphemerisApiModule instance) {
    // A null client from the module throws a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
