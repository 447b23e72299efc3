/*
 * Declares the three roles of the calendar screen: the model turns a date plus three base numbers
 * into an Observable of CalendarViewModel, the view receives data and holds the current date, and
 * the presenter drives loading, paging and teardown.
 */
package co.melvidor.time.calendar;

import io.reactivex.Observable;

public interface CalendarActivityMvpInterface {

    interface Model {
        Observable<CalendarViewModel> result(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3);
    }

    interface View {
        void updateData(CalendarViewModel calendarViewModel);
        void setCurrentDate(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3);
        CurrentDateViewModel getCurrentDate();
    }

    interface Presenter {
        void setView(CalendarActivityMvpInterface.View view);
        void loadData();
        void rxUnsubscribe();
        void nextButtonClicked();
        void backButtonClicked();
        void nextYearButtonClicked();
        void backYearButtonClicked();
        void gotoTodayButtonClicked();
    }

}
