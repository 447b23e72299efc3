/*
 * Sets the contract for the ephemeris screen. The view stores and reports the selected province,
 * city and date, and the presenter reacts to lifecycle and selection changes. The model returns an
 * Observable of EphemerisViewModel for a city, event base and date.
 */
package co.melvidor.time.ephemeris;

import io.reactivex.Observable;

public interface EphemerisActivityMvpInterface {

    interface View {

        public void setCurrentCityDate(Integer provinceId, Integer cityId, Integer eventBase, Integer year, Integer month, Integer day);

        public CurrentCityDateViewModel getCurrentCityDate();

        public void updateData(EphemerisViewModel ephemerisViewModel);
    }

    interface Presenter {

        public void loadData();

        public void setView(View view);

        public void rxUnsubscribe();

        public void provinceChanged(Integer provinceId, Integer capitalId);

        public void cityChanged(Integer cityId);
    }

    interface Model {

        public Observable<EphemerisViewModel> result(
                Integer cityId,
                Integer eventBase,
                Integer year,
                Integer month,
                Integer day);
    }
}
