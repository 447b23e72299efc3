/*
 * Builds the repository for injection: get pulls a service from serviceProvider on each call and
 * hands it, with the module, to the static provideRepo, which calls the module's own provideRepo.
 * A null result is rejected by Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the given message instead of returning it.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.ConvertDateApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConvertDateModule_ProvideRepoFactory implements Factory<ConvertDateRepositoryInterface> {
  private final ConvertDateModule module;

  private final Provider<ConvertDateApiServiceInterface> serviceProvider;

  public ConvertDateModule_ProvideRepoFactory(ConvertDateModule module,
      Provider<ConvertDateApiServiceInterface> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ConvertDateRepositoryInterface get() {
    // A service is requested from the provider on every call; whether that is one shared instance
    // depends on the provider's scope.
    return provideRepo(module, serviceProvider.get());
  }

  public static ConvertDateModule_ProvideRepoFactory create(ConvertDateModule module,
      Provider<ConvertDateApiServiceInterface> serviceProvider) {
    return new ConvertDateModule_ProvideRepoFactory(module, serviceProvider);
  }

  public static ConvertDateRepositoryInterface provideRepo(ConvertDateModule instance,
      ConvertDateApiServiceInterface service) {
    return Preconditions.checkNotNull(instance.provideRepo(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
