/*
 * Wires the convert-date screen: repository from the API service, model from the repository,
 * presenter from the model. Only the repository is @Singleton, so each injection builds a new
 * presenter and model over one shared repository.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.ConvertDateApiServiceInterface;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ConvertDateModule {

    @Provides
    public ConvertDateActivityMvpInterface.Presenter provideConvertDateActivityPresenter(ConvertDateActivityMvpInterface.Model model) {
        return new ConvertDatePresenter(model);
    }

    @Provides
    public ConvertDateActivityMvpInterface.Model provideConvertDateActivityModel(ConvertDateRepositoryInterface repository) {
        return new ConvertDateModel(repository);
    }

    @Provides
    @Singleton
    public ConvertDateRepositoryInterface provideRepo(ConvertDateApiServiceInterface apiService) {
        return new ConvertDateRepository(apiService);
    }
}
