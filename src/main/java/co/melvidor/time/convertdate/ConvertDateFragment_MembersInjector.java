/*
 * Puts a presenter into ConvertDateFragment for Dagger: it holds a Provider and, in injectMembers,
 * fetches one presenter and assigns it through the static injectPresenter. That assignment is
 * direct, so the fragment's presenter field must stay non-private.
 */
package co.melvidor.time.convertdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertDateFragment_MembersInjector implements MembersInjector<ConvertDateFragment> {
  private final Provider<ConvertDateActivityMvpInterface.Presenter> presenterProvider;

  public ConvertDateFragment_MembersInjector(Provider<ConvertDateActivityMvpInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConvertDateFragment> create(Provider<ConvertDateActivityMvpInterface.Presenter> presenterProvider) {
    return new ConvertDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConvertDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConvertDateFragment instance,
      ConvertDateActivityMvpInterface.Presenter presenter) {
    instance.presenter = presenter;
  }
}
