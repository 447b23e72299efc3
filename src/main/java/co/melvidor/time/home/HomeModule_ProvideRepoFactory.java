/*
 * Builds the home repository through HomeModule. get takes both API services from their providers
 * and passes them, with the module, to the static provideRepo. provideRepo calls the module method
 * and throws a NullPointerException with the given message if that returns null.
 */
package co.melvidor.time.home;

import co.melvidor.time.home.http.QuoteApiServiceInterface;
import co.melvidor.time.home.http.TodayApiServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRepoFactory implements Factory<HomeRepositoryInterface> {
    private final HomeModule module;
    private final Provider<TodayApiServiceInterface> todayApiServiceProvider;
    private final Provider<QuoteApiServiceInterface> quoteApiServiceProvider;

    public HomeModule_ProvideRepoFactory(
            HomeModule module,
            Provider<TodayApiServiceInterface> todayApiServiceProvider,
            Provider<QuoteApiServiceInterface> quoteApiServiceProvider) {
        this.module = module;
        this.todayApiServiceProvider = todayApiServiceProvider;
        this.quoteApiServiceProvider = quoteApiServiceProvider;
    }

    @Override
    public HomeRepositoryInterface get() {
        // The factory keeps no instance: each get call asks both providers and the module method
        // again.
        return provideRepo(module, todayApiServiceProvider.get(), quoteApiServiceProvider.get())
                ;
    }

    /**
     * Static creation point that does the same as the constructor.
     */
    public static HomeModule_ProvideRepoFactory create(
            HomeModule module,
            Provider<TodayApiServiceInterface> todayApiServiceProvider,
            Provider<QuoteApiServiceInterface> quoteApiServiceProvider) {
        return new HomeModule_ProvideRepoFactory(module, todayApiServiceProvider, quoteApiServiceProvider);
    }

    public static HomeRepositoryInterface provideRepo(HomeModule instance
            , TodayApiServiceInterface todayApiService, QuoteApiServiceInterface quoteApiService) {
        return Preconditions.checkNotNull(instance.provideRepo(todayApiService, quoteApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
