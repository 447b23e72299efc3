/*
 * Lets Dagger get the presenter by calling EphemerisModule.provideEphemerisActivityPresenter with
 * a model taken from a Provider. The model is resolved on each get call, so building a presenter
 * also builds the model it wraps. No presenter is kept between calls.
 */
package co.melvidor.time.ephemeris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EphemerisModule_ProvideEphemerisActivityPresenterFactory implements Factory<EphemerisActivityMvpInterface.Presenter> {
  private final EphemerisModule module;

  private final Provider<EphemerisActivityMvpInterface.Model> ephemerisModelProvider;

  public EphemerisModule_ProvideEphemerisActivityPresenterFactory(
      EphemerisModule module, 
      Provider<EphemerisActivityMvpInterface.Model> ephemerisModelProvider) {
    this.module = module;
    this.ephemerisModelProvider = ephemerisModelProvider;
  }

  @Override
  public EphemerisActivityMvpInterface.Presenter get() {  
    // ephemerisModelProvider.get() runs first, and any failure building the model or its
    // repository surfaces here before a presenter exists.
    return provideEphemerisActivityPresenter(module, ephemerisModelProvider.get());
  }

  public static EphemerisModule_ProvideEphemerisActivityPresenterFactory create(
      EphemerisModule module, 
      Provider<EphemerisActivityMvpInterface.Model> ephemerisModelProvider) {  
    return new EphemerisModule_ProvideEphemerisActivityPresenterFactory(module, ephemerisModelProvider);
  }

  /** Proxies {@link EphemerisModule#provideEphemerisActivityPresenter} */
  public static EphemerisActivityMvpInterface.Presenter provideEphemerisActivityPresenter(
      EphemerisModule instance, EphemerisActivityMvpInterface.Model ephemerisModel) {  
    // A null presenter from the module is rejected with a NullPointerException instead of being
    // handed to the screen.
    return Preconditions.checkNotNull(
        instance.provideEphemerisActivityPresenter(ephemerisModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
