/*
 * Hands the Dagger graph a TodayApiServiceInterface: get() passes the held TodayApiModule to the
 * static provideApiService, which calls the module's own provider method.
 */
package co.melvidor.time.home.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodayApiModule_ProvideApiServiceFactory
    implements Factory<TodayApiServiceInterface> {
  private final TodayApiModule module;

  public TodayApiModule_ProvideApiServiceFactory(TodayApiModule module) {
    this.module = module;
  }

  @Override
  public TodayApiServiceInterface get() {
    return provideApiService(module);
  }

  public static TodayApiModule_ProvideApiServiceFactory create(TodayApiModule module) {
    return new TodayApiModule_ProvideApiServiceFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * yields null, so this factory never returns null.
   */
  public static TodayApiServiceInterface provideApiService(TodayApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
