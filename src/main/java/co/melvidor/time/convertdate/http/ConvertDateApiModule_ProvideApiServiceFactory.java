/*
 * Supplies the API service for injection by calling the module's provideApiService each time get
 * is called.
 */
package co.melvidor.time.convertdate.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvertDateApiModule_ProvideApiServiceFactory implements Factory<ConvertDateApiServiceInterface> {
  private final ConvertDateApiModule module;

  public ConvertDateApiModule_ProvideApiServiceFactory(ConvertDateApiModule module) {
    this.module = module;
  }

  @Override
  public ConvertDateApiServiceInterface get() {
    return provideApiService(module);
  }

  public static ConvertDateApiModule_ProvideApiServiceFactory create(ConvertDateApiModule module) {
    return new ConvertDateApiModule_ProvideApiServiceFactory(module);
  }

  public static ConvertDateApiServiceInterface provideApiService(ConvertDateApiModule instance) {
    // A null from the module is not passed on: checkNotNull throws a NullPointerException with
    // this message instead.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
