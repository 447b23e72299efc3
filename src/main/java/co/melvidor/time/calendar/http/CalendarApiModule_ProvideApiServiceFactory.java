/*
 * Supplies CalendarApiServiceInterface for injection by calling the module's provideApiService on
 * every get(), without caching. If the module returns null, it throws NullPointerException with
 * the given message. The static method lets callers reach the module without a factory instance.
 */
package co.melvidor.time.calendar.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarApiModule_ProvideApiServiceFactory implements Factory<CalendarApiServiceInterface> {
  private final CalendarApiModule module;

  public CalendarApiModule_ProvideApiServiceFactory(CalendarApiModule module) {
    this.module = module;
  }

  @Override
  public CalendarApiServiceInterface get() {
    return provideApiService(module);
  }

  public static CalendarApiModule_ProvideApiServiceFactory create(CalendarApiModule module) {
    return new CalendarApiModule_ProvideApiServiceFactory(module);
  }

  public static CalendarApiServiceInterface provideApiService(CalendarApiModule instance) {
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
