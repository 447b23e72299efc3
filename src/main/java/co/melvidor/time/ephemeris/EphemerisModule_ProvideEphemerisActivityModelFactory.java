/*
 * Lets Dagger get the ephemeris model by calling EphemerisModule.provideEphemerisActivityModel
 * with a repository taken from a Provider. get asks the provider for the repository at call time,
 * so each get call makes the module build a new model. Whether the repository is shared depends on
 * its own binding.
 */
package co.melvidor.time.ephemeris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EphemerisModule_ProvideEphemerisActivityModelFactory implements Factory<EphemerisActivityMvpInterface.Model> {
  private final EphemerisModule module;

  private final Provider<EphemerisRepositoryInterface> repositoryProvider;

  public EphemerisModule_ProvideEphemerisActivityModelFactory(
      EphemerisModule module, 
      Provider<EphemerisRepositoryInterface> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EphemerisActivityMvpInterface.Model get() {  
    // The repository is resolved before the module method runs, so building a model may first
    // build the repository.
    return provideEphemerisActivityModel(module, repositoryProvider.get());
  }

  public static EphemerisModule_ProvideEphemerisActivityModelFactory create(
      EphemerisModule module, 
      Provider<EphemerisRepositoryInterface> repositoryProvider) {  
    return new EphemerisModule_ProvideEphemerisActivityModelFactory(module, repositoryProvider);
  }

  /** Proxies {@link EphemerisModule#provideEphemerisActivityModel} */
  public static EphemerisActivityMvpInterface.Model provideEphemerisActivityModel(
      EphemerisModule instance, EphemerisRepositoryInterface repository) {  
    // A null returned by the module method becomes a NullPointerException here, carrying the
    // message below, instead of a null being injected.
    return Preconditions.checkNotNull(
        instance.provideEphemerisActivityModel(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
