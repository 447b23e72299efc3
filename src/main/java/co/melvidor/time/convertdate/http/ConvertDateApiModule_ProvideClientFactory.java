/*
 * Supplies an OkHttpClient for injection. get calls the module's provideClient on every call, so
 * whether a client is reused depends on the module or an enclosing scope.
 */
package co.melvidor.time.convertdate.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ConvertDateApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ConvertDateApiModule module;

  public ConvertDateApiModule_ProvideClientFactory(ConvertDateApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static ConvertDateApiModule_ProvideClientFactory create(ConvertDateApiModule module) {
    return new ConvertDateApiModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(ConvertDateApiModule instance) {
    // A null client is rejected here with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
