/*
 * Supplies the OkHttpClient for injection: each get() calls the module's provideClient anew, with
 * no caching, and a null result throws NullPointerException carrying the given message. The static
 * create and provideClient give the same call without the constructor or a factory instance.
 */
package co.melvidor.time.calendar.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CalendarApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final CalendarApiModule module;

  public CalendarApiModule_ProvideClientFactory(CalendarApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static CalendarApiModule_ProvideClientFactory create(CalendarApiModule module) {
    return new CalendarApiModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(CalendarApiModule instance) {
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
