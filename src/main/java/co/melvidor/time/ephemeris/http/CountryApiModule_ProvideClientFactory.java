/*
 * Wraps CountryApiModule as a Dagger Factory for OkHttpClient. Each get call goes through the
 * static provideClient, which asks the module again and caches nothing here.
 */
package co.melvidor.time.ephemeris.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CountryApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final CountryApiModule module;

  public CountryApiModule_ProvideClientFactory(CountryApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static CountryApiModule_ProvideClientFactory create(CountryApiModule module) {
    return new CountryApiModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(CountryApiModule instance) {
    // A null from the module throws a NullPointerException with this message, so an injected
    // client is never null.
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
