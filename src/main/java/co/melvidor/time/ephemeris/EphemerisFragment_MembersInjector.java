/*
 * Fills the fragment's presenter field from a Provider: injectMembers fetches one presenter per
 * call and passes it to injectPresenter, which assigns it.
 */
package co.melvidor.time.ephemeris;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EphemerisFragment_MembersInjector implements MembersInjector<EphemerisFragment> {
  private final Provider<EphemerisActivityMvpInterface.Presenter> presenterProvider;

  public EphemerisFragment_MembersInjector(
      Provider<EphemerisActivityMvpInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EphemerisFragment> create(
      Provider<EphemerisActivityMvpInterface.Presenter> presenterProvider) {
    return new EphemerisFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EphemerisFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EphemerisFragment instance,
      EphemerisActivityMvpInterface.Presenter presenter) {
    // Direct assignment works because the presenter field is package-private and this class is in
    // the same package.
    instance.presenter = presenter;
  }
}
