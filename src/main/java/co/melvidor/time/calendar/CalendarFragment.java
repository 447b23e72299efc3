/*
 * Shows one calendar page: three header lines, a table of day cells with three numbers each, and
 * an events list. onCreateView binds the views, seeds the held date, wires five navigation buttons
 * and injects the presenter. onStart hands the presenter this view and asks it to load, and onStop
 * ends its subscriptions and clears the data. Results come back through updateData, which stores
 * the CalendarViewModel and rebuilds everything in RefreshCalendar. Each button shows the progress
 * layout before calling the presenter, and within this class only the end of a successful
 * RefreshCalendar hides it.
 */
package co.melvidor.time.calendar;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.melvidor.time.R;
import co.melvidor.time.calendar.http.apimodel.Day;
import co.melvidor.time.library.Tools;
import co.melvidor.time.root.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CalendarFragment extends Fragment implements CalendarActivityMvpInterface.View {

    private final String TAG = CalendarFragment.class.getName();

    @BindView(R.id.tableCalendarBody)
    TableLayout tableCalendarBody;
    @BindView(R.id.textViewCalendarInfo1)
    TextView textViewCalendarInfo1;
    @BindView(R.id.textViewCalendarInfo2)
    TextView textViewCalendarInfo2;
    @BindView(R.id.textViewCalendarInfo3)
    TextView textViewCalendarInfo3;
    @BindView(R.id.buttonNext)
    Button buttonNext;
    @BindView(R.id.buttonBack)
    Button buttonBack;
    @BindView(R.id.buttonYearNext)
    Button buttonYearNext;
    @BindView(R.id.buttonYearBack)
    Button buttonYearBack;
    @BindView(R.id.listViewEvents)
    ListView listViewEvents;
    @BindView(R.id.scrollViewCalendar)
    ScrollView scrollViewCalendar;
    @BindView(R.id.layoutProgressBarCalendar)
    LinearLayoutCompat layoutProgressBarCalendar;
    @BindView(R.id.buttonGoToToday)
    Button buttonGoToToday;

    /**
     * Adapter of the events list; each refresh clears the previous one and installs a new one.
     */
    private EventsAdaptor mAdapter;
    /**
     * Latest data from the presenter; null until the first updateData, and cleared but kept in
     * onStop.
     */
    private CalendarViewModel calendarViewModel;
    private CurrentDateViewModel currentDate;

    /**
     * Set by the App component's inject call at the end of onCreateView; it is used only from
     * listeners and lifecycle methods that run after that call.
     */
    @Inject
    CalendarActivityMvpInterface.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        // Initial held date, readable through getCurrentDate until the first refresh overwrites it
        // with the displayed one.
        currentDate = new CurrentDateViewModel(0,0,0,0,1,2);

        layoutProgressBarCalendar.setVisibility(View.VISIBLE);
        listViewEvents.setFocusable(false);

        // Every navigation button follows this pattern: show progress, then ask the presenter to
        // move. If the presenter call throws, the message is logged and progress stays visible,
        // because nothing here hides it again.
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    layoutProgressBarCalendar.setVisibility(View.VISIBLE);
                    presenter.nextButtonClicked();
                } catch (Exception ee) {
                    Log.d("Error", "An Error in Calendar. Next Click.");
                }
            }
        });

        buttonYearNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    layoutProgressBarCalendar.setVisibility(View.VISIBLE);
                    presenter.nextYearButtonClicked();
                } catch (Exception ee) {
                    Log.d("Error", "An Error in Calendar. Year Next Click.");
                }
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    layoutProgressBarCalendar.setVisibility(View.VISIBLE);
                    presenter.backButtonClicked();
                } catch (Exception ee) {
                    Log.d("Error", "An Error in Calendar. Back Click.");
                }
            }
        });

        buttonYearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    layoutProgressBarCalendar.setVisibility(View.VISIBLE);
                    presenter.backYearButtonClicked();
                } catch (Exception ee) {
                    Log.d("Error", "An Error in Calendar. Year Back Click.");
                }
            }
        });

        buttonGoToToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    layoutProgressBarCalendar.setVisibility(View.VISIBLE);
                    presenter.gotoTodayButtonClicked();
                } catch (Exception ee) {
                    Log.d("Error", "An Error in Calendar. Goto Today Click.");
                }
            }
        });

        ((App)getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is handed over before loading is requested, and this happens again on each
        // start because onStop ends the presenter's subscriptions.
        presenter.setView(this);
        presenter.loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Subscriptions are stopped before the held data is cleared; calendarViewModel is still
        // null if nothing has arrived, hence the check.
        presenter.rxUnsubscribe();
        if (calendarViewModel != null) calendarViewModel.clear();
    }

    @Override
    public void updateData(CalendarViewModel cvm) {
        try {
            this.calendarViewModel = cvm;
            RefreshCalendar();
        } catch (Exception ee) {
            Log.d("Error", "An Error in Calendar. Update Date.");
        }
    }

    @Override
    public void setCurrentDate(Integer year, Integer month, Integer day, Integer base1, Integer base2, Integer base3) {
        currentDate.setBase1(base1);
        currentDate.setBase2(base2);
        currentDate.setBase3(base3);
        currentDate.setDay(day);
        currentDate.setMonth(month);
        currentDate.setYear(year);
    }

    @Override
    public CurrentDateViewModel getCurrentDate() {
        return currentDate;
    }

    /**
     * Builds up to three header lines from calendarDetails entries 0, 1 and 2. Line one is the
     * first month name of entry 0 with its first year. For entries 1 and 2 the month names are
     * joined with " - ". With one year, that year follows once at the end. With two years, each
     * month is followed by the year at its index. Example: months [A, B] with years [Y] give "A -
     * B Y", and with years [X, Y] give "A X - B Y". Other year counts add no line, and an
     * exception returns the lines built so far.
     */
    public List<String> GetCalendarHeader() {
        List<String> headers = new ArrayList<>();
        try {
            headers.add(calendarViewModel.calendarDetails.get(0).getMonths().get(0).getMonthName() + " " + Tools.ConvertEnglishNumberToPersian(calendarViewModel.calendarDetails.get(0).getYears().get(0).toString()));
            int countMonth = calendarViewModel.calendarDetails.get(1).getMonths().size();
            StringBuilder sb = new StringBuilder();
            int countYear = calendarViewModel.calendarDetails.get(1).getYears().size();
            switch (countYear) {
                case 1:
                    for (int i = 0; i < countMonth; i++) {
                        sb.append(calendarViewModel.calendarDetails.get(1).getMonths().get(i).getMonthName());
                        if (i < countMonth - 1) sb.append(" - ");
                    }
                    // Entry 1's year is appended as stored, without the
                    // Tools.ConvertEnglishNumberToPersian call used for entries 0 and 2.
                    sb.append(" " + calendarViewModel.calendarDetails.get(1).getYears().get(0));
                    headers.add(sb.toString());
                    break;
                case 2:
                    for (int i = 0; i < countMonth; i++) {
                        // Months and years are paired by index, so the year list must be at least
                        // as long as the month list; otherwise get throws and the header stops
                        // here.
                        sb.append(calendarViewModel.calendarDetails.get(1).getMonths().get(i).getMonthName() + " " + calendarViewModel.calendarDetails.get(1).getYears().get(i));
                        if (i < countMonth - 1) sb.append(" - ");
                    }
                    headers.add(sb.toString());
                    break;
            }
            countMonth = calendarViewModel.calendarDetails.get(2).getMonths().size();
            // The builder is reused for entry 2, so the entry 1 text is cleared first.
            sb.setLength(0);
            countYear = calendarViewModel.calendarDetails.get(2).getYears().size();
            switch (countYear) {
                case 1:
                    for (int i = 0; i < countMonth; i++) {
                        sb.append(calendarViewModel.calendarDetails.get(2).getMonths().get(i).getMonthName());
                        if (i < countMonth - 1) sb.append(" - ");
                    }
                    sb.append(" " + Tools.ConvertEnglishNumberToPersian(calendarViewModel.calendarDetails.get(2).getYears().get(0).toString()));
                    headers.add(sb.toString());
                    break;
                case 2:
                    for (int i = 0; i < countMonth; i++) {
                        sb.append(calendarViewModel.calendarDetails.get(2).getMonths().get(i).getMonthName() + " " + calendarViewModel.calendarDetails.get(2).getYears().get(i));
                        if (i < countMonth - 1) sb.append(" - ");
                    }
                    headers.add(sb.toString());
                    break;
            }
        } catch (Exception ee) {
            Log.d("Error", "An Error in Calendar. Get Calendar header.");
        }
        return headers;
    }

    /**
     * Redraws the page from calendarViewModel in a fixed order: headers, held date, empty rows,
     * day cells, then events. Any exception stops the rest and leaves progress showing.
     */
    private void RefreshCalendar() {
        try {
            // Old rows must go first, because days below are placed with getChildAt(rowIndex).
            // That only works if the table holds exactly this pass's rows, so that row index
            // equals child position.
            tableCalendarBody.removeAllViews();
            List<String> headers = GetCalendarHeader();
            // If GetCalendarHeader returned fewer than three lines, get throws here and nothing
            // below is drawn.
            textViewCalendarInfo1.setText(headers.get(0));
            textViewCalendarInfo2.setText(headers.get(1));
            textViewCalendarInfo3.setText(headers.get(2));
            // The row count comes from the last day's row index, so the list must end with its
            // highest row, and an empty list throws. Example: a last index of 5 creates rows 0 to
            // 5, six in all.
            Integer countRow = calendarViewModel.days.get(calendarViewModel.days.size() - 1).getRowIndex();
            // Keeps the held date equal to the displayed page, so later getCurrentDate calls
            // return it.
            setCurrentDate(calendarViewModel.year, calendarViewModel.month, calendarViewModel.day, calendarViewModel.base1, calendarViewModel.base2, calendarViewModel.base3);
            for (Integer i = 0; i <= countRow; i++) {
                TableRow row = new TableRow(getContext());
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(0, 0, 0, 5);
                row.setLayoutParams(lp);
                tableCalendarBody.addView(row);
            }

            for (Day day : calendarViewModel.days) {
                // Cells go into the row of their row index, left to right in list order.
                TableRow row = (TableRow) tableCalendarBody.getChildAt(day.getRowIndex());
                View viewDay = View.inflate(getContext(), R.layout.layout_calendar_day, null);
                viewDay.setClickable(true);
                viewDay.setEnabled(day.getEnabled());
                TextView textViewDayBase1 = viewDay.findViewById(R.id.textViewDayBase1);
                TextView textViewDayBase2 = viewDay.findViewById(R.id.textViewDayBase2);
                TextView textViewDayBase3 = viewDay.findViewById(R.id.textViewDayBase3);
                // Holiday and weekend days get the holiday text color and a rounded tinted
                // background; other days get one color per base.
                if (day.getIsHoliday() || day.getIsWeekend()) {
                    textViewDayBase1.setTextColor(getResources().getColor(R.color.calendarDayHoliday));
                    textViewDayBase2.setTextColor(getResources().getColor(R.color.calendarDayHoliday));
                    textViewDayBase3.setTextColor(getResources().getColor(R.color.calendarDayHoliday));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(10);
                    drawable.setColor(getResources().getColor(R.color.calendarDayHolidayBackground));
                    viewDay.setBackground(drawable);
                } else {
                    textViewDayBase1.setTextColor(getResources().getColor(R.color.calendarDayBase1));
                    textViewDayBase2.setTextColor(getResources().getColor(R.color.calendarDayBase2));
                    textViewDayBase3.setTextColor(getResources().getColor(R.color.calendarDayBase3));
                }
                // Checked after the holiday branch, so today's background replaces a holiday
                // background while the holiday text color stays.
                if (day.getIsToday()) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(10);
                    drawable.setColor(getResources().getColor(R.color.calendarDayTodayBackground));
                    viewDay.setBackground(drawable);
                }
                // Applied last, so the disabled text color overrides both holiday and normal
                // colors.
                if (!day.getEnabled()) {
                    textViewDayBase1.setTextColor(getResources().getColor(R.color.calendarDayDisabled));
                    textViewDayBase2.setTextColor(getResources().getColor(R.color.calendarDayDisabled));
                    textViewDayBase3.setTextColor(getResources().getColor(R.color.calendarDayDisabled));
                }
                // Base 1 and base 3 numbers go through Tools.ConvertEnglishNumberToPersian; base 2
                // is shown as String.valueOf gives it.
                textViewDayBase1.setText(Tools.ConvertEnglishNumberToPersian(String.valueOf(day.getIndexInBase1())));
                textViewDayBase2.setText(String.valueOf(day.getIndexInBase2()));
                textViewDayBase3.setText(Tools.ConvertEnglishNumberToPersian(String.valueOf(day.getIndexInBase3())));
                row.addView(viewDay);
                TableRow.LayoutParams lpCell = new TableRow.LayoutParams();
                lpCell.setMargins(5, 0, 0, 0);
                viewDay.setLayoutParams(lpCell);
            }

            // The old adapter is cleared before it is replaced, and the new one gets a copy of
            // events rather than calendarViewModel.events itself.
            if (mAdapter != null) mAdapter.clear();
            String month = calendarViewModel.calendarDetails.get(0).getMonths().get(0).getMonthName();
            ArrayList sublist = new ArrayList<>(calendarViewModel.events);
            mAdapter = new EventsAdaptor(getContext(), sublist, month);
            listViewEvents.setAdapter(mAdapter);
            listViewEvents.setClickable(false);
            Tools.SetListViewHeightBasedOnItems(listViewEvents);
            // Reached only if every step above succeeded, so a failed refresh leaves progress
            // visible.
            layoutProgressBarCalendar.setVisibility(View.GONE);
        } catch (Exception ee) {
            Log.d("Error", "An Error in Calendar. Refresh Calendar.");
        }
    }
}
