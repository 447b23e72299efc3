/*
 * Supplies the home presenter: get() obtains a model from todayModelProvider and passes it to
 * HomeModule.provideTodayActivityPresenter, which must not return null.
 */
package co.melvidor.time.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideTodayActivityPresenterFactory implements Factory<HomeActivityMvpInterface.Presenter> {
  private final HomeModule module;

  /**
   * Consulted on every get(), so a model is requested each time a presenter is built.
   */
  private final Provider<HomeActivityMvpInterface.Model> todayModelProvider;

  public HomeModule_ProvideTodayActivityPresenterFactory(HomeModule module,
      Provider<HomeActivityMvpInterface.Model> todayModelProvider) {
    this.module = module;
    this.todayModelProvider = todayModelProvider;
  }

  @Override
  public HomeActivityMvpInterface.Presenter get() {
    return provideTodayActivityPresenter(module, todayModelProvider.get());
  }

  public static HomeModule_ProvideTodayActivityPresenterFactory create(HomeModule module,
      Provider<HomeActivityMvpInterface.Model> todayModelProvider) {
    return new HomeModule_ProvideTodayActivityPresenterFactory(module, todayModelProvider);
  }

  /**
   * Static form of the provision, callable without a factory; a null presenter from the module
   * turns into a NullPointerException with the fixed message.
   */
  public static HomeActivityMvpInterface.Presenter provideTodayActivityPresenter(
      HomeModule instance, HomeActivityMvpInterface.Model todayModel) {
    return Preconditions.checkNotNull(instance.provideTodayActivityPresenter(todayModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
