/*
 * Shows the date-conversion screen as the View side of an MVP pair: the user picks a source
 * calendar in the spinner, a year in a text field and a month and day in two pickers, and the
 * presenter returns the same date in three forms. onCreateView binds the widgets with ButterKnife,
 * sets the listeners and finally has the app component inject the presenter; onStart then attaches
 * this view and asks for an initial load. The presenter reads input through getCurrentDate and
 * answers through updateData and setCurrentDate. Pickers are zero-based and dates one-based, so
 * each transfer adds or subtracts 1.
 */
package co.melvidor.time.convertdate;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.melvidor.time.R;
import co.melvidor.time.library.DateDetailView;
import co.melvidor.time.library.HorizontalPicker;
import co.melvidor.time.library.Tools;
import co.melvidor.time.root.App;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class ConvertDateFragment extends Fragment implements ConvertDateActivityMvpInterface.View {

    private final String TAG = ConvertDateFragment.class.getName();

    /**
     * The last result passed to updateData; null until the first one arrives, read by
     * refreshConvertedDate and cleared in onStop.
     */
    private ConvertDateViewModel convertDateViewModel;
    /**
     * One object for the whole fragment, overwritten in place by setCurrentDate and
     * getCurrentDate; getCurrentDate hands out this same instance, so a caller keeping it sees
     * later edits.
     */
    private CurrentDateViewModel currentDate;

    /**
     * Null until the inject call at the end of onCreateView.
     */
    @Inject
    ConvertDateActivityMvpInterface.Presenter presenter;

    @BindView(R.id.buttonConvert)
    Button buttonConvert;

    @BindView(R.id.editTextYear)
    EditText editTextYear;

    @BindView(R.id.textViewConvertError)
    TextView textViewConvertError;

    @BindView(R.id.spinnerSelectConvertType)
    NiceSpinner spinnerSelectConvertType;

    @BindView(R.id.pickerSelectMonth)
    HorizontalPicker pickerSelectMonth;

    @BindView(R.id.pickerSelectDay)
    HorizontalPicker pickerSelectDay;

    @BindView(R.id.dateDetailView)
    DateDetailView dateDetailView;

    @BindView(R.id.layoutProgressBarConvertDate)
    LinearLayoutCompat layoutProgressBarConvertDate;

    @BindView(R.id.textViewSelectYear)
    TextView textViewSelectYear;

    @BindView(R.id.scrollViewConvertDate)
    ScrollView scrollViewConvertDate;

    /**
     * The month and day pickers are zero-based, so month 3 selects index 2, as in setCurrentDate.
     */
    public void UpdateCurrentDateTextboxes() {
        // Writes back the values held in currentDate rather than rereading the widgets: month 3
        // and day 15 select indexes 2 and 14.
        editTextYear.setText(currentDate.getYear().toString());
        pickerSelectMonth.setSelectedItem(currentDate.getMonth() - 1);
        pickerSelectDay.setSelectedItem(currentDate.getDay() - 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_convert_date, container, false);
        ButterKnife.bind(this, view);

        // All four values start at 0, the same values getCurrentDate stores when the year field is
        // empty.
        currentDate = new CurrentDateViewModel(0, 0, 0, 0);
        layoutProgressBarConvertDate.setVisibility(View.VISIBLE);
        buttonConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkYear shows its own error message on failure, so a bad or out-of-range year
                // shows that message and sends no request.
                if (checkYear()) {
                    hideSoftKeyboard(buttonConvert);
                    // Shown again for each conversion; refreshConvertedDate hides it when the
                    // result is displayed or fails.
                    layoutProgressBarConvertDate.setVisibility(View.VISIBLE);
                    presenter.convertButtonClicked();
                }
            }
        });

        spinnerSelectConvertType.setArrowTintColor(getResources().getColor(R.color.convertDateSpinnerColor));
        spinnerSelectConvertType.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                try {
                    String[] rMonth;
                    String[] rDay;
                    // Spinner position picks the label arrays and the base: 1 gives Gregorian
                    // months, 2 gives qamari months, and any other position, including 0, gives
                    // shamsi months; the two non-Gregorian cases share the utf8 day labels.
                    switch (position) {
                        case 1:
                            rMonth = getResources().getStringArray(R.array.convert_date_month_gregorian);
                            rDay = getResources().getStringArray(R.array.convert_date_day);
                            // setCurrentDate with zeros blanks the year, selects the first month
                            // and day, and sets the spinner to the same index that was just
                            // chosen.
                            setCurrentDate(0, 0, 0, 1);
                            break;
                        case 2:
                            rMonth = getResources().getStringArray(R.array.convert_date_month_qamari);
                            rDay = getResources().getStringArray(R.array.convert_date_day_utf8);
                            setCurrentDate(0, 0, 0, 2);
                            break;
                        default:
                            rMonth = getResources().getStringArray(R.array.convert_date_month_shamsi);
                            rDay = getResources().getStringArray(R.array.convert_date_day_utf8);
                            setCurrentDate(0, 0, 0, 0);
                            break;

                    }
                    pickerSelectMonth.setValues(rMonth);
                    pickerSelectDay.setValues(rDay);
                    // The spinner position itself is sent as the convert type id; getCurrentDate
                    // and checkYear read the same index, so spinner order and base ids must stay
                    // aligned.
                    presenter.baseChanged(position);

                } catch (Exception ex) {
                    Log.d("Error", "An Error in Convert Date. Spinner Type Selected.");
                }
            }
        });

        editTextYear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus)
                    hideSoftKeyboard(view);
            }
        });

        ((App) getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setView comes first so the presenter has a view to answer; false marks this as the
        // initial load, not a base change.
        presenter.setView(this);
        presenter.loadData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the presenter's subscriptions, then clears the stored result if one arrived; the
        // next onStart attaches again and reloads.
        presenter.rxUnsubscribe();
        if (this.convertDateViewModel != null)
            this.convertDateViewModel.clear();
    }

    @Override
    public void updateData(ConvertDateViewModel viewModel, Boolean baseChanged) {
        try {
            this.convertDateViewModel = viewModel;
            refreshConvertedDate(baseChanged);
        } catch (Exception ex) {
            showError(getContext().getResources().getString(R.string.convert_date_error));
            Log.d("Error", "An Error in Convert Date. Update To.");
        }
    }

    @Override
    public void setCurrentDate(Integer year, Integer month, Integer day, Integer currentBase) {
        try {

            // A day or month of 0 selects index 0, the first entry.
            if (day > 0)
                pickerSelectDay.setSelectedItem(day - 1);
            else
                pickerSelectDay.setSelectedItem(0);

            if (year > 0)
                editTextYear.setText(year.toString());
            else
                editTextYear.setText("");

            if (month >= 1)
                pickerSelectMonth.setSelectedItem(month - 1);
            else
                pickerSelectMonth.setSelectedItem(0);

            spinnerSelectConvertType.setSelectedIndex(currentBase);

            // The raw arguments are stored, not the picker indexes, so a month of 0 stays 0 here
            // although the picker shows the first month.
            currentDate.setCurrentBase(currentBase);
            currentDate.setDay(day);
            currentDate.setMonth(month);
            currentDate.setYear(year);

        } catch (Exception ex) {
            showError(getContext().getResources().getString(R.string.convert_date_error));
            Log.d("Error", "An Error in Convert Date, Set Current Date.");
        }
    }

    @Override
    public CurrentDateViewModel getCurrentDate() {

        try {
            if (!TextUtils.isEmpty(editTextYear.getText())) {
                // Picker indexes become one-based values: month index 2 and day index 14 give
                // month 3 and day 15.
                currentDate.setDay(pickerSelectDay.getSelectedItem() + 1);
                currentDate.setMonth(pickerSelectMonth.getSelectedItem() + 1);
                // A non-numeric year throws here after day and month are already stored; the catch
                // shows an error and the base keeps its old value.
                currentDate.setYear(Integer.valueOf(editTextYear.getText().toString()));
                currentDate.setCurrentBase(spinnerSelectConvertType.getSelectedIndex());
            } else {
                currentDate.setDay(0);
                currentDate.setMonth(0);
                currentDate.setYear(0);
                currentDate.setCurrentBase(spinnerSelectConvertType.getSelectedIndex());
            }

        } catch (Exception ex) {
            showError(getContext().getResources().getString(R.string.convert_date_error));
            Log.d("Error", "An Error in Convert Date. Get Current Date.");
        }
        return currentDate;
    }

    @Override
    public void refreshConvertedDate(Boolean baseChanged) {
        try {
            // A non-short-circuit | is used, so both operands are always evaluated. The inputs are
            // overwritten after a change of base or when no year was typed.
            if (baseChanged | TextUtils.isEmpty(editTextYear.getText())) {
                // Fills the inputs from the result, the reverse of getCurrentDate: month 3 selects
                // index 2.
                editTextYear.setText(convertDateViewModel.year.toString());
                pickerSelectMonth.setSelectedItem(convertDateViewModel.month - 1);
                pickerSelectDay.setSelectedItem(convertDateViewModel.day - 1);
            }

            // Exactly three dates are required; they go to the detail view in list order, and only
            // the first supplies the intervals.
            if (convertDateViewModel.dates == null || convertDateViewModel.dates.size() != 3) {
                // showError also hides the detail view, so a stale result is not left on screen.
                showError(getContext().getResources().getString(R.string.convert_date_error));
            } else {
                dateDetailView.updateDateDetail(
                        convertDateViewModel.dates.get(0).toString(),
                        convertDateViewModel.dates.get(1).toString(),
                        convertDateViewModel.dates.get(2).toString(),
                        convertDateViewModel.getAstrologicalName(),
                        convertDateViewModel.dates.get(0).getIntervals());
                textViewConvertError.setVisibility(View.GONE);
                dateDetailView.setVisibility(View.VISIBLE);
            }
            // The progress bar is hidden on the success and the error path, and in the catch below.
            layoutProgressBarConvertDate.setVisibility(View.GONE);
        } catch (Exception ex) {
            // A null stored result or a null baseChanged throws on first use and ends here with
            // the generic error.
            layoutProgressBarConvertDate.setVisibility(View.GONE);
            showError(getContext().getResources().getString(R.string.convert_date_error));
            Log.d("Error", "An Error in Convert Date. Refresh Converted Date.");
        }
    }

    public void hideSoftKeyboard(View view) {
        // Does nothing once the fragment is detached, since there is no activity to supply the
        // input service.
        if (getActivity() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    public Boolean checkYear() {
        Boolean flag = true;
        // An empty field counts as year 0, so the range check decides whether that is accepted.
        // A year too long for an int is out of range.
        Integer year;
        try {
            year = !TextUtils.isEmpty(editTextYear.getText()) ? Integer.valueOf(editTextYear.getText().toString()) : 0;
        } catch (NumberFormatException ex) {
            showError(getContext().getResources().getString(R.string.year_not_in_range));
            return false;
        }

        // Both failures, a year that does not parse and one outside the range for the selected
        // spinner index, show the same message.
        if (!Tools.IsInRange(spinnerSelectConvertType.getSelectedIndex(), year)) {
            showError(getContext().getResources().getString(R.string.year_not_in_range));
            flag = false;
        }
        return flag;
    }

    public void showError(String message) {
        // Error text and detail view are switched together here and in refreshConvertedDate, so
        // after either call only one of them is visible.
        textViewConvertError.setText(message);
        textViewConvertError.setVisibility(View.VISIBLE);
        dateDetailView.setVisibility(View.GONE);
    }
}
