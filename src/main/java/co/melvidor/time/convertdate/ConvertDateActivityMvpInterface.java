package co.melvidor.time.convertdate;

import io.reactivex.Observable;

/**
 * Groups the View, Presenter and Model contracts of the date conversion screen.
 */
public interface ConvertDateActivityMvpInterface {

    interface View {
        /**
         * convertButtonClicked tells the view whether the result came from a button press or from
         * the initial load.
         */
        void updateData(ConvertDateViewModel convertDateViewModel, Boolean convertButtonClicked);

        void refreshConvertedDate(Boolean convertButtonClicked);

        CurrentDateViewModel getCurrentDate();

        /**
         * currentBase selects the calendar; a value of 0 or less for year, month or day means that
         * field is unset.
         */
        void setCurrentDate(Integer year, Integer month, Integer day, Integer currentBase);
    }

    interface Presenter {

        void loadData(Boolean convertButtonClicked);

        void baseChanged(Integer convertTypeId);

        void convertButtonClicked();

        void setView(View view);

        void rxUnsubscribe();
    }

    interface Model {

        /**
         * Emits the converted date for the given base calendar and date.
         */
        Observable<ConvertDateViewModel> result(Integer currentBaseId, Integer year, Integer month, Integer day);

    }

}
