/*
 * Copies a NumberPicker's value into the calendar fragment's pending date. Kind 0 treats the
 * picker as a zero-based month and stores value + 1 in currentMonth, and any other kind stores the
 * value unchanged in currentYear.
 */
package app.ui.bridge;

import android.widget.NumberPicker;

import co.melvidor.time.ui.fragment.CalenderFragment;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
  public final int kind;
  public final CalenderFragment fragment;

  @Override
  public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    switch (kind) {
      case 0: {
        CalenderFragment it = fragment;
        int value = picker.getValue();
        // Picker value 0 becomes month 1 and 11 becomes month 12, matching the 1 to 12 range that
        // CalendarClickListener works with.
        it.currentMonth = value + 1;
        return;
      }
      default: {
        CalenderFragment it = fragment;
        it.currentYear = picker.getValue();
        return;
      }
    }
  }

  public PickerValueListener(CalenderFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
