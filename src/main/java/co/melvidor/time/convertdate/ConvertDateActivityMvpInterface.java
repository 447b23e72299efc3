package co.melvidor.time.convertdate;

import io.reactivex.Observable;

/**
 * Groups the View, Presenter and Model contracts of the date conversion screen.
 */
public interface ConvertDateActivityMvpInterface {

    interface View {
        /**
         * baseChanged tells the view whether the result follows a change of base calendar; it is
         * false for the initial load and for the convert button.
         */
        void updateData(ConvertDateViewModel convertDateViewModel, Boolean baseChanged);

        void refreshConvertedDate(Boolean baseChanged);

        CurrentDateViewModel getCurrentDate();

        /**
         * currentBase selects the calendar; a value of 0 or less for year, month or day means that
         * field is unset.
         */
        void setCurrentDate(Integer year, Integer month, Integer day, Integer currentBase);
    }

    interface Presenter {

        void loadData(Boolean baseChanged);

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
