/*
 * Turns the view's current date into a date-conversion request and pushes each result back to the
 * view. loadData reads the CurrentDateViewModel from the view, disposes any earlier request and
 * subscribes to model.result with the base, year, month and day. Each emitted ConvertDateViewModel
 * goes to view.updateData together with the baseChanged flag. setView must be called before
 * loadData, because the date is read from the view. convertButtonClicked passes false for the flag
 * and baseChanged passes true.
 */
package co.melvidor.time.convertdate;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ConvertDatePresenter implements ConvertDateActivityMvpInterface.Presenter {

    private ConvertDateActivityMvpInterface.View view;
    /**
     * Holds only the latest request; a new loadData disposes the previous one before replacing it.
     */
    private Disposable subscription = null;
    private ConvertDateActivityMvpInterface.Model model;

    public ConvertDatePresenter(ConvertDateActivityMvpInterface.Model model) {
        this.model = model;
    }

    @Override
    public void loadData(Boolean baseChanged) {
        // Exceptions thrown while building the chain are caught and logged here, for example when
        // no view has been set. Errors emitted later by the stream go to onError instead.
        try {

            CurrentDateViewModel currentDateViewModel = view.getCurrentDate();

            // The request runs on the io scheduler and results are delivered on the Android main
            // thread, so view updates happen on the UI thread. An earlier request is disposed first.
            rxUnsubscribe();
            subscription = model.result(
                    currentDateViewModel.getCurrentBase(),
                    currentDateViewModel.getYear(),
                    currentDateViewModel.getMonth(),
                    currentDateViewModel.getDay())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<ConvertDateViewModel>() {
                        @Override
                        public void onComplete() {
                            Log.d("DisposableObserver", "Completed!");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ConvertDateViewModel viewModel) {
                            // Delivery is skipped while no view is attached, so a result that
                            // arrives after setView(null) is dropped.
                            if (view != null)
                                view.updateData(viewModel, baseChanged);
                        }
                    });

        } catch (Exception e) {
            Log.d("Error", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void rxUnsubscribe() {
        // With no earlier request, or one already disposed, this does nothing, so calling it
        // repeatedly is harmless.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void setView(ConvertDateActivityMvpInterface.View view) {
        this.view = view;
    }

    @Override
    public void convertButtonClicked() {
        view.getCurrentDate();
        loadData(false);
    }

    @Override
    public void baseChanged(Integer newBase) {
        view.getCurrentDate();
        loadData(true);
    }
}
