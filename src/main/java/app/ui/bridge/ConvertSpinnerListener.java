/*
 * Reacts to the calendar chosen in a spinner on the convert fragment by rewriting that fragment's
 * shared state: it sets calendarType and today, shows today's date with a suffix in the date view,
 * and moves the day, month and year pickers to today's parts with labels for the chosen calendar.
 * Each picker value comes from PickerValueResolver, given the picker, a range and one part of the
 * split date, and updatePickers then refreshes the fragment.
 */
package app.ui.bridge;

import android.view.View;
import android.widget.AdapterView;

import co.melvidor.time.R;
import co.melvidor.time.ui.fragment.ConvertFragment;

import prefs.AppPreferences;

import kotlin.NotImplementedError;
import kotlin.text.StringsKt;

import java.util.List;

public final class ConvertSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fragment whose fields and bindings every selection writes to; it is supplied once in the
     * constructor.
     */
    public final ConvertFragment fragment;

    public ConvertSpinnerListener(ConvertFragment fragment) {
        this.fragment = fragment;
    }

    // Position 0: Jalali, 1: Gregorian, 2: Hijri calendar
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Each branch sets calendarType, reads today's date as "year/month/day", then sets each picker's
        // value before swapping its displayed labels; updatePickers runs only after a known
        // position.
        switch (position) {
            case 0:
                fragment.calendarType = 0;
                // Only this case passes a default to AppPreferences.get; the Gregorian and Hijri
                // reads pass only the key.
                fragment.today = (String) AppPreferences.get("today_jalali", "1400/0/0");
                fragment.binding.date.setText(fragment.today + " (امروز)");
                // Splitting on "/" with no limit turns "1400/5/12" into ["1400", "5", "12"]: index
                // 0 is the year, 1 the month and 2 the day, the indexes passed below.
                List<String> jalaliParts = StringsKt.split(fragment.today, new String[]{"/"}, false, 0);
                // The resolved day part is parsed and reduced by one, so day 12 sets value 11
                // within the 0..30 range passed; a non-numeric part makes parseInt throw
                // NumberFormatException.
                fragment.pickerBinding.dayPicker.setValue(Integer.parseInt((String) PickerValueResolver.resolve(fragment.pickerBinding.dayPicker, 0, 30, jalaliParts, 2)) - 1);
                fragment.pickerBinding.dayPicker
                        .setDisplayedValues(this.fragment.getResources().getStringArray(R.array.day_arabic_list));

                fragment.pickerBinding.monthPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.monthPicker, 0, 11, jalaliParts, 1)) - 1);

                fragment.pickerBinding.monthPicker.setDisplayedValues(fragment.getResources()
                          .getStringArray(R.array.jalali_month));
                // Unlike day and month, the year is set without subtracting one, so 1400 stays
                // 1400 inside the 0..3000 range.
                fragment.pickerBinding.yearPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.yearPicker,0, 3000, jalaliParts, 0)));
                break;
            case 1:
                fragment.calendarType = 1;
                fragment.today = (String) AppPreferences.get("today_gregorian");
                fragment.binding.date.setText(fragment.today + " (امروز)");
                List<String> gregorianParts = StringsKt.split(fragment.today,new String[]{"/"}, false, 0);

                fragment.pickerBinding.dayPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.dayPicker, 0, 30, gregorianParts, 2)) - 1);
                // Gregorian days use day_list, while the Jalali and Hijri branches both use
                // day_arabic_list.
                fragment.pickerBinding.dayPicker
                        .setDisplayedValues(this.fragment.getResources().getStringArray(R.array.day_list));

                fragment.pickerBinding.monthPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.monthPicker, 0, 11, gregorianParts, 1)) - 1);
                fragment.pickerBinding.monthPicker.setDisplayedValues(fragment.getResources()
                        .getStringArray(R.array.gregorian_month));

                // The Gregorian year range starts at 623 rather than at 0 as in the Jalali branch.
                fragment.pickerBinding.yearPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.yearPicker, 623, 3000, gregorianParts, 0)));
                break;
            case 2:
                fragment.calendarType = 2;
                fragment.today = (String) AppPreferences.get("today_hijri");
                fragment.binding.date.setText(fragment.today + " (امروز)");
                List<String> hijriParts = StringsKt.split(fragment.today, new String[]{"/"}, false,0);
                fragment.pickerBinding.dayPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.dayPicker, 0, 30, hijriParts,2)) - 1);
                fragment.pickerBinding.dayPicker.setDisplayedValues(this.fragment.getResources()
                        .getStringArray(R.array.day_arabic_list));

                fragment.pickerBinding.monthPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.monthPicker, 0, 11, hijriParts, 1)) - 1);
                fragment.pickerBinding.monthPicker.setDisplayedValues(fragment.getResources()
                        .getStringArray(R.array.hijri_month));

                // Hijri years are resolved against 1318..1500, the narrowest year range of the
                // three branches.
                fragment.pickerBinding.yearPicker.setValue(Integer.parseInt((String)
                        PickerValueResolver.resolve(fragment.pickerBinding.yearPicker, 1318, 1500, hijriParts, 0)));
                break;
            default:
                return;
        }
        ConvertFragment.updatePickers(this.fragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        String str = "An operation is not implemented: " + "Not yet implemented";
        throw new NotImplementedError(str);
    }
}
