/*
 * Hands the Dagger graph a QuoteApiServiceInterface: get() passes the held QuoteApiModule to the
 * static provideApiService, which calls the module's own provider method.
 */
package co.melvidor.time.home.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuoteApiModule_ProvideApiServiceFactory
    implements Factory<QuoteApiServiceInterface> {
  private final QuoteApiModule module;

  public QuoteApiModule_ProvideApiServiceFactory(QuoteApiModule module) {
    this.module = module;
  }

  @Override
  public QuoteApiServiceInterface get() {
    return provideApiService(module);
  }

  public static QuoteApiModule_ProvideApiServiceFactory create(QuoteApiModule module) {
    return new QuoteApiModule_ProvideApiServiceFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * yields null, so this factory never returns null.
   */
  public static QuoteApiServiceInterface provideApiService(QuoteApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
