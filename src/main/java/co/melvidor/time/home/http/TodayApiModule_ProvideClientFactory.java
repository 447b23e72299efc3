/*
 * Hands the Dagger graph an OkHttpClient: get() routes the held TodayApiModule through the static
 * provideClient, which calls the module's provideClient.
 */
package co.melvidor.time.home.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TodayApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final TodayApiModule module;

  public TodayApiModule_ProvideClientFactory(TodayApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static TodayApiModule_ProvideClientFactory create(TodayApiModule module) {
    return new TodayApiModule_ProvideClientFactory(module);
  }

  /**
   * A null client from the module fails here with a NullPointerException instead of reaching
   * callers.
   */
  public static OkHttpClient provideClient(TodayApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
