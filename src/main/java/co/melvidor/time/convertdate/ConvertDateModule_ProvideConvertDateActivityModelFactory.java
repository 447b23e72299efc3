/*
 * Produces the convert-date Model on request: get() takes a repository from repositoryProvider and
 * passes it to ConvertDateModule.provideConvertDateActivityModel. Nothing is cached, so each get()
 * calls the module method again and returns a fresh model.
 */
package co.melvidor.time.convertdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConvertDateModule_ProvideConvertDateActivityModelFactory implements Factory<ConvertDateActivityMvpInterface.Model> {
  private final ConvertDateModule module;

  private final Provider<ConvertDateRepositoryInterface> repositoryProvider;

  public ConvertDateModule_ProvideConvertDateActivityModelFactory(ConvertDateModule module,
      Provider<ConvertDateRepositoryInterface> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConvertDateActivityMvpInterface.Model get() {
    return provideConvertDateActivityModel(module, repositoryProvider.get());
  }

  public static ConvertDateModule_ProvideConvertDateActivityModelFactory create(
      ConvertDateModule module, Provider<ConvertDateRepositoryInterface> repositoryProvider) {
    return new ConvertDateModule_ProvideConvertDateActivityModelFactory(module, repositoryProvider);
  }

  public static ConvertDateActivityMvpInterface.Model provideConvertDateActivityModel(
      ConvertDateModule module, ConvertDateRepositoryInterface repository) {
    // A null return from the module method fails here with NullPointerException carrying this
    // message instead of being injected.
    return Preconditions.checkNotNull(module.provideConvertDateActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
