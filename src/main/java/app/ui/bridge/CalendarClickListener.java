/*
 * Handles the calendar screen's navigation clicks, and the kind passed with the fragment picks one
 * of seven actions. Kinds 0 to 3 step the shared view model's month or year forward or back and
 * then call fetchCalender. Kind 4 clears the bound calendar and reloads the date, and kind 5
 * resets the pickers and opens the bottom sheet. Any other kind applies the picker choice held in
 * the fragment's currentYear and currentMonth.
 */
package app.ui.bridge;

import android.app.Dialog;
import android.view.View;

import app.databinding.CalendarBaseBinding;
import utils.NetworkHelper;
import app.ui.SystemHelpers;
import co.melvidor.time.R;
import co.melvidor.time.ui.fragment.CalenderFragment;
import co.melvidor.time.viewmodels.MainViewModel;

public final class CalendarClickListener implements View.OnClickListener {
  public final int kind;
  public final CalenderFragment fragment;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        CalenderFragment it = fragment;
        MainViewModel model = it.getViewModel();
        int month = model.month;
        // Months run 1 to 12; stepping forward from 12 wraps to month 1 of the next year, e.g.
        // month 12 of year Y becomes month 1 of Y+1, while month 5 simply becomes 6.
        if (month < 12) {
          model.month = month + 1;
        } else {
          model.month = 1;
          model.year++;
        }
        model.fetchCalender();
        return;
      }
      case 1: {
        CalenderFragment it = fragment;
        MainViewModel model = it.getViewModel();
        int month = model.month;
        // Stepping back from month 1 wraps to month 12 of the previous year, mirroring the forward
        // case.
        if (month > 1) {
          model.month = month - 1;
        } else {
          model.month = 12;
          model.year--;
        }
        model.fetchCalender();
        return;
      }
      case 2: {
        CalenderFragment it = fragment;
        MainViewModel model = it.getViewModel();
        model.year++;
        model.fetchCalender();
        return;
      }
      case 3: {
        CalenderFragment it = fragment;
        MainViewModel model = it.getViewModel();
        model.year--;
        model.fetchCalender();
        return;
      }
      case 4: {
        CalenderFragment it = fragment;
        CalendarBaseBinding binding = it.binding;
        // The binding's calendar is set to null before reloadDate, so the previous month's data is
        // no longer bound while the reload runs.
        binding.setCalender(null);
        it.getViewModel().reloadDate();
        return;
      }
      case 5: {
        CalenderFragment it = fragment;
        it.setupPickersToToday();
        Dialog bottomSheet = it.bottomSheet;
        bottomSheet.show();
        return;
      }
      default: {
        CalenderFragment it = fragment;
        // The picked date is fetched only while the helper reports a connection; in both cases the
        // sheet is dismissed, and when offline a no_internet_connection toast is shown instead.
        NetworkHelper state = (NetworkHelper) it.connectivityHelper.getValue();
        if (state.isConnected()) {
          MainViewModel model = it.getViewModel();
          // These values come from PickerValueListener, which stores the month picker's value plus
          // one and the year picker's raw value.
          int year = it.currentYear;
          int month = it.currentMonth;
          model.year = year;
          model.month = month;
          model.fetchCalender();
          it.dismissBottomSheet();
        } else {
          it.dismissBottomSheet();
          SystemHelpers.showToast(it.requireContext().getString(R.string.no_internet_connection), it.requireContext());
        }
        return;
      }
    }
  }

  public CalendarClickListener(CalenderFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
