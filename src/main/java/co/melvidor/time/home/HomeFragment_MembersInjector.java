/*
 * Sets HomeFragment's presenter field from a provider. injectMembers takes a value from the
 * provider on each call and passes it to the static injectPresenter. That method assigns the field
 * directly, so the field must not be private.
 */
package co.melvidor.time.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomeActivityMvpInterface.Presenter> presenterProvider;

    public HomeFragment_MembersInjector(Provider<HomeActivityMvpInterface.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomeActivityMvpInterface.Presenter> presenterProvider) {
        return new HomeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HomeFragment instance, HomeActivityMvpInterface.Presenter presenter) {
        instance.presenter = presenter;
    }
}
