/*
 * One listener class runs three actions on a ConvertFragment, chosen by kind: 0 opens the date
 * bottom sheet, 1 confirms the picked date, and any other value resets to today. The confirm and
 * reset actions share the fragment's fields today, day, month, year and calendarType. Both set the
 * header date text, send a Request to the view model and dismiss the sheet. Confirm parses today
 * without loading it, so today must already hold a year/month/day string, for example one written
 * by the reset action.
 */
package app.ui.bridge;

import android.app.Dialog;
import android.view.View;

import app.databinding.ConvertHeaderBinding;
import app.databinding.ConvertPickerBinding;
import prefs.AppPreferences;
import app.ui.SystemHelpers;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.Request;
import co.melvidor.time.ui.fragment.ConvertFragment;
import kotlin.text.StringsKt;
import utils.NetworkHelper;

import java.util.List;

public final class ConvertClickListener implements View.OnClickListener {
    /**
     * Fixed at construction for the listener's whole life; it is the only thing that decides which
     * branch onClick runs.
     */
    public final int kind;
    public final ConvertFragment fragment;

    public ConvertClickListener(ConvertFragment convertFragment, int kind) {
        this.kind = kind;
        this.fragment = convertFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ConvertFragment convertFragment = this.fragment;
                Dialog bottomSheet = convertFragment.dateBottomSheet;
                bottomSheet.show();
                return;
            }
            case 1: {
                ConvertFragment convertFragment = this.fragment;
                // Without a connection nothing is parsed and no request is sent; the sheet closes,
                // and the error state and a toast are shown instead.
                if (((NetworkHelper) convertFragment.connectivity.getValue()).isConnected()) {
                    // Dates are kept as year/month/day
                    List list = StringsKt.split(convertFragment.today, new String[]{"/"}, false, 0);
                    // With fewer than three parts, get throws IndexOutOfBoundsException; a part
                    // that is not a number makes parseInt throw NumberFormatException.
                    int todayDay = Integer.parseInt((String) list.get(2));
                    int todayMonth = Integer.parseInt((String) list.get(1));
                    int todayYear = Integer.parseInt((String) list.get(0));
                    // Rebuilding from the parsed ints drops leading zeros, so "1400/01/05" becomes
                    // "1400/1/5". That is the same form as selectedText, which lets the equals
                    // check below match.
                    String todayText = todayYear + "/" + todayMonth + "/" + todayDay;
                    // Only all three parts being zero counts as nothing picked yet. A date with
                    // just some parts at zero is kept as it is.
                    if (convertFragment.day == 0 && convertFragment.month == 0 && convertFragment.year == 0) {
                        convertFragment.day = todayDay;
                        convertFragment.month = todayMonth;
                        convertFragment.year = todayYear;
                    }
                    // Example: year 1400, month 1, day 5 gives "1400/1/5". If today is that date
                    // too, the today branch is taken.
                    String selectedText = convertFragment.year + "/" + convertFragment.month + "/" + convertFragment.day;
                    // Picking today labels the header with a fixed suffix; either way the picked
                    // date is converted.
                    if (selectedText.equals(todayText)) {
                        String todayLabel = todayText + " (\u0627\u0645\u0631\u0648\u0632)";
                        ConvertHeaderBinding binding = convertFragment.binding;
                        binding.date.setText(todayLabel);
                    } else {
                        ConvertHeaderBinding binding = convertFragment.binding;
                        binding.date.setText(selectedText);
                    }
                    Request request = new Request(convertFragment.calendarType, convertFragment.year, convertFragment.month, convertFragment.day);
                    convertFragment.getViewModel().requestConvert(request);
                    convertFragment.dismissBottomSheet();
                } else {
                    convertFragment.dismissBottomSheet();
                    convertFragment.showError();
                    SystemHelpers.showToast(convertFragment.requireContext().getString(R.string.no_internet_connection), convertFragment.requireContext());
                }
                return;
            }
            default: {
                ConvertFragment convertFragment = this.fragment;
                // calendarType 0, 1 and 2 each load today from their own preference key, and any
                // other value leaves today unchanged. Only the key for type 0 has a fallback,
                // "1400/0/0".
                int calendarType = convertFragment.calendarType;
                if (calendarType != 0) {
                    if (calendarType != 1) {
                        if (calendarType == 2) {
                            convertFragment.today = (String) AppPreferences.get("today_hijri");
                        }
                    } else {
                        convertFragment.today = (String) AppPreferences.get("today_gregorian");
                    }
                } else {
                    convertFragment.today = (String) AppPreferences.getOrDefault("today_jalali", "1400/0/0");
                }
                // Dates are kept as year/month/day
                List list = StringsKt.split(convertFragment.today, new String[]{"/"}, false, 0);
                convertFragment.day = Integer.parseInt((String) list.get(2));
                convertFragment.month = Integer.parseInt((String) list.get(1));
                convertFragment.year = Integer.parseInt((String) list.get(0));
                ConvertPickerBinding pickerBinding = convertFragment.pickerBinding;
                // The day and month pickers hold zero-based indexes, so day 5 is set as 4, while
                // the year picker holds the year itself. ConvertPickerListener adds the 1 back
                // when the user changes a picker.
                pickerBinding.dayPicker.setValue(Integer.parseInt((String) list.get(2)) - 1);
                pickerBinding.monthPicker.setValue(Integer.parseInt((String) list.get(1)) - 1);
                pickerBinding.yearPicker.setValue(Integer.parseInt((String) list.get(0)));
                // Unlike the confirm path, the stored string is shown without normalizing, so any
                // leading zeros in the preference text stay visible.
                String todayLabel = convertFragment.today + " (\u0627\u0645\u0631\u0648\u0632)";
                ConvertHeaderBinding binding = convertFragment.binding;
                binding.date.setText(todayLabel);
                // Like the confirm path, a reset requests a conversion of today.
                Request request = new Request(convertFragment.calendarType, convertFragment.year, convertFragment.month, convertFragment.day);
                convertFragment.getViewModel().requestConvert(request);
                convertFragment.dismissBottomSheet();
                return;
            }
        }
    }
}
