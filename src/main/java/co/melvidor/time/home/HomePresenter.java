/*
 * Connects the home view and model. loadData subscribes to the model's result stream off the main
 * thread and hands each HomeViewModel to the attached view on the main thread. setView and
 * loadData may come in either order, because items that arrive with no view are dropped.
 * rxUnsubscribe ends the current load.
 */
package co.melvidor.time.home;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeActivityMvpInterface.Presenter {
    private HomeActivityMvpInterface.View view;
    private HomeActivityMvpInterface.Model model;
    /**
     * Holds only the latest subscription; a second loadData call disposes the earlier one before
     * overwriting it.
     */
    private Disposable subscription = null;

    public HomePresenter(HomeActivityMvpInterface.Model model) {
        this.model = model;
    }

    @Override
    public void loadData(boolean forceRefresh) {
        try {
            // Cancels any running load first, so two streams never feed the view at once.
            rxUnsubscribe();
            this.subscription =
                    model.result(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<HomeViewModel>() {
                                @Override
                                public void onNext(HomeViewModel value) {
                                    if (view != null)
                                        view.updateData(value);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {
                                    Log.d("DisposableObserver", "Completed!");
                                }
                            });
        } catch(Exception err) {
            // Reached only for exceptions thrown while building or subscribing the stream; errors
            // inside the stream go to onError instead.
            Log.d("Error", err.getMessage());
            err.printStackTrace();
        }
    }

    @Override
    public void rxUnsubscribe() {
        // Skips null and already-disposed subscriptions, so calling this before any load, or more
        // than once, does nothing.
        if(this.subscription != null && ! subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public void setView(HomeActivityMvpInterface.View view) {
        this.view = view;
    }
}
