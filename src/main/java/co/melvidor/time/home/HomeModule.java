/*
 * Dagger bindings for the home screen: a presenter built on a model, and a model built on the
 * repository. The presenter and model are created anew for each request. Only the repository is
 * scoped as a singleton, so one instance is shared across the component.
 */
package co.melvidor.time.home;

import co.melvidor.time.home.http.QuoteApiServiceInterface;
import co.melvidor.time.home.http.TodayApiServiceInterface;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class HomeModule {
    @Provides
    public HomeActivityMvpInterface.Presenter provideTodayActivityPresenter(HomeActivityMvpInterface.Model model) {
        return new HomePresenter(model);
    }

    @Provides
    public HomeActivityMvpInterface.Model provideTodayActivityModel(HomeRepositoryInterface repository) {
        return new HomeModel(repository);
    }

    @Provides
    @Singleton
    public HomeRepositoryInterface provideRepo(TodayApiServiceInterface todayApiService, QuoteApiServiceInterface quoteApiService) {
        return new HomeRepository(todayApiService, quoteApiService);
    }


}
