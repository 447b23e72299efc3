/*
 * Connects the ephemeris view to the model. It reads the current city and date from the view, asks
 * the model for an EphemerisViewModel, and pushes the result back to the view on the main thread.
 * The province and city handlers first write the new selection back into the view, then reload.
 * Only one subscription is kept, so each reload cancels any request still running. provinceChanged
 * and cityChanged call the view directly, so setView must run before them.
 */
package co.melvidor.time.ephemeris;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class EphemerisPresenter implements EphemerisActivityMvpInterface.Presenter {

    /**
     * Set by setView and may be null. onNext checks it, so a result that arrives after the view
     * was cleared is dropped.
     */
    private EphemerisActivityMvpInterface.View view;
    /**
     * Handle to the latest request only. loadData replaces it, and rxUnsubscribe disposes it.
     */
    private Disposable subscription = null;
    private EphemerisActivityMvpInterface.Model model;

    public EphemerisPresenter(EphemerisActivityMvpInterface.Model model) {
        this.model = model;
    }

    @Override
    public void loadData() {
        try {
            // If reading the view throws, for example because setView has not run, the catch below
            // logs it. No new request starts, and the previous subscription stays live.
            CurrentCityDateViewModel currentCityDateViewModel = view.getCurrentCityDate();

            // Work runs on the io scheduler and results come back on the main thread, where the
            // view may be touched. An earlier request still in flight is disposed first.
            rxUnsubscribe();
            subscription = model.result(currentCityDateViewModel.getCityId(),
                    currentCityDateViewModel.getEventBase(),
                    currentCityDateViewModel.getYear(),
                    currentCityDateViewModel.getMonth(),
                    currentCityDateViewModel.getDay())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<EphemerisViewModel>() {
                        @Override
                        public void onNext(EphemerisViewModel ephemerisViewModel) {
                            if (view != null) {
                                view.updateData(ephemerisViewModel);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from either repository stream ends here. It is printed, and
                            // the view keeps whatever it showed before.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            Log.d("DisposableObserver", "Completed!");
                        }
                    });
        } catch (Exception ex) {
            Log.d("Error", ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void rxUnsubscribe() {
        // Both checks make this a no-op before the first load or after an earlier dispose, so it
        // can be called any number of times.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    @Override
    public void setView(EphemerisActivityMvpInterface.View view) {
        this.view = view;
    }

    @Override
    public void provinceChanged(Integer provinceId, Integer cityId) {
        // Both ids change together here, because a new province needs a city inside it. The values
        // are written back through setCurrentCityDate, so the view holds the selection that
        // loadData reads next.
        CurrentCityDateViewModel currentCityDateViewModel = view.getCurrentCityDate();
        currentCityDateViewModel.setProvinceId(provinceId);
        currentCityDateViewModel.setCityId(cityId);

        view.setCurrentCityDate(currentCityDateViewModel.getProvinceId(),
                currentCityDateViewModel.getCityId(),
                currentCityDateViewModel.getEventBase(),
                currentCityDateViewModel.getYear(),
                currentCityDateViewModel.getMonth(),
                currentCityDateViewModel.getDay());

        // loadData reads the view again rather than using the local object, so it picks up
        // whatever the view stored from setCurrentCityDate.
        loadData();
    }

    @Override
    public void cityChanged(Integer cityId) {
        CurrentCityDateViewModel currentCityDateViewModel = view.getCurrentCityDate();
        // Keeps the current province, so cityId is expected to belong to it. Otherwise behaves as
        // provinceChanged does.
        currentCityDateViewModel.setCityId(cityId);

        view.setCurrentCityDate(currentCityDateViewModel.getProvinceId(),
                currentCityDateViewModel.getCityId(),
                currentCityDateViewModel.getEventBase(),
                currentCityDateViewModel.getYear(),
                currentCityDateViewModel.getMonth(),
                currentCityDateViewModel.getDay());

        loadData();
    }
}
