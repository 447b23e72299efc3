/*
 * Contracts for the home screen's model, view and presenter. The presenter is given a view, loads
 * data with a force flag, and can drop its subscriptions.
 */
package co.melvidor.time.home;

import io.reactivex.Observable;

public interface HomeActivityMvpInterface {
    interface Model {
        Observable<HomeViewModel> result(boolean force);
    }

    interface View {
        void updateData(HomeViewModel data);
    }

    interface Presenter {
        void setView(HomeActivityMvpInterface.View mainView);

        void rxUnsubscribe();

        void loadData(boolean force);
    }
}
