/*
 * Supplies the home model on request: get() takes a repository from repositoryProvider and hands
 * it to HomeModule.provideTodayActivityModel, which must not return null.
 */
package co.melvidor.time.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideTodayActivityModelFactory implements Factory<HomeActivityMvpInterface.Model> {
  private final HomeModule module;

  private final Provider<HomeRepositoryInterface> repositoryProvider;

  public HomeModule_ProvideTodayActivityModelFactory(HomeModule module,
      Provider<HomeRepositoryInterface> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked again on every call, so whether the repository or model is shared
   * depends on that provider and the module, not on this class.
   */
  @Override
  public HomeActivityMvpInterface.Model get() {
    return provideTodayActivityModel(module, repositoryProvider.get());
  }

  public static HomeModule_ProvideTodayActivityModelFactory create(HomeModule module,
      Provider<HomeRepositoryInterface> repositoryProvider) {
    return new HomeModule_ProvideTodayActivityModelFactory(module, repositoryProvider);
  }

  /**
   * Static form of the provision, usable without a factory instance; a null model from the module
   * becomes a NullPointerException carrying the fixed message.
   */
  public static HomeActivityMvpInterface.Model provideTodayActivityModel(HomeModule instance,
      HomeRepositoryInterface repository) {
    return Preconditions.checkNotNull(instance.provideTodayActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
