/*
 * Drives the calendar screen: each navigation handler reads the date and three base values from
 * the view, writes back a shifted date and calls loadData. loadData asks the model for that date
 * on the io scheduler and passes each CalendarViewModel to the view on the Android main thread.
 * setView must come first, since the handlers use view without a null check.
 */
package co.melvidor.time.calendar;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CalendarPresenter implements CalendarActivityMvpInterface.Presenter {

    private CalendarActivityMvpInterface.View view;
    private CalendarActivityMvpInterface.Model model;

    /**
     * Latest request, disposed before each new one; null until the first loadData.
     */
    private Disposable subscription = null;

    public CalendarPresenter(CalendarActivityMvpInterface.Model model) {
        this.model = model;
    }

    @Override
    public void loadData() {
        try {
            // Inside the try, so a null view or a failure building the request is logged, not
            // thrown.
            CurrentDateViewModel cdvm = view.getCurrentDate();

            // An earlier request still in flight is disposed first, so a late response for the
            // previous date cannot overwrite the view.
            rxUnsubscribe();
            subscription = model.result(
                cdvm.getYear(),
                cdvm.getMonth(),
                cdvm.getDay(),
                cdvm.getBase1(),
                cdvm.getBase2(),
                cdvm.getBase3()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<CalendarViewModel>() {
                @Override
                public void onComplete() {
                    Log.d("DisposableObserver", "Completed!");
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only printed; the view keeps its last data.
                    e.printStackTrace();
                }

                @Override
                public void onNext(CalendarViewModel cvm) {
                    // A result can arrive after the view field has been set to null.
                    if (view != null)
                        view.updateData(cvm);
                }
            });

        } catch (Exception e) {
            Log.d("Error", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void rxUnsubscribe() {
        // Does nothing before the first request or when that request is already disposed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void setView(CalendarActivityMvpInterface.View view) {
        this.view = view;
    }

    @Override
    public void nextButtonClicked() {
        CurrentDateViewModel cdvm = view.getCurrentDate();
        Integer month = cdvm.getMonth();
        Integer year = cdvm.getYear();

        // Month 12 of year Y becomes month 1 of Y+1; day and base values carry over unchanged.
        if (month < 12) {
            month++;
        } else {
            month = 1;
            year++;
        }

        view.setCurrentDate(year, month, cdvm.getDay(), cdvm.getBase1(), cdvm.getBase2(), cdvm.getBase3());
        loadData();
    }

    @Override
    public void nextYearButtonClicked() {
        CurrentDateViewModel cdvm = view.getCurrentDate();
        Integer year = cdvm.getYear();
        year++;
        // Unlike month steps, a year step resets the day to 1.
        view.setCurrentDate(year, cdvm.getMonth(), 1, cdvm.getBase1(), cdvm.getBase2(), cdvm.getBase3());
        loadData();
    }

    @Override
    public void backButtonClicked() {
        CurrentDateViewModel cdvm = view.getCurrentDate();
        Integer month = cdvm.getMonth();
        Integer year = cdvm.getYear();

        // Month 1 of year Y becomes month 12 of Y-1.
        if (month > 1) {
            month--;
        } else {
            month = 12;
            year--;
        }

        view.setCurrentDate(year, month, cdvm.getDay(), cdvm.getBase1(), cdvm.getBase2(), cdvm.getBase3());
        loadData();
    }

    @Override
    public void backYearButtonClicked() {
        CurrentDateViewModel cdvm = view.getCurrentDate();
        Integer year = cdvm.getYear();
        year--;
        view.setCurrentDate(year, cdvm.getMonth(), 1, cdvm.getBase1(), cdvm.getBase2(), cdvm.getBase3());
        loadData();
    }

    @Override
    public void gotoTodayButtonClicked() {
        CurrentDateViewModel cdvm = view.getCurrentDate();
        // Year, month and day become 0 and the base values are kept; loadData then requests
        // whatever date the view reports.
        view.setCurrentDate(0, 0, 0, cdvm.getBase1(), cdvm.getBase2(), cdvm.getBase3());
        loadData();
    }
}
