/*
 * Copies a NumberPicker change into one of the ConvertFragment's date fields, chosen by kind: 0
 * sets day, 1 sets month and any other value sets year. ConvertClickListener's confirm action
 * later reads these fields to build its request.
 */
package app.ui.bridge;

import android.widget.NumberPicker;

import co.melvidor.time.ui.fragment.ConvertFragment;

public final class ConvertPickerListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final ConvertFragment fragment;

    public ConvertPickerListener(ConvertFragment convertFragment, int kind) {
        this.kind = kind;
        this.fragment = convertFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.kind) {
            case 0:
                ConvertFragment dayFragment = this.fragment;
                // The value is read back from the picker rather than taken from newValue. Index 0
                // stands for day 1, which undoes the minus one applied when the reset action fills
                // the pickers.
                dayFragment.day = numberPicker.getValue() + 1;
                break;
            case 1:
                ConvertFragment monthFragment = this.fragment;
                monthFragment.month = numberPicker.getValue() + 1;
                break;
            default:
                ConvertFragment yearFragment = this.fragment;
                yearFragment.year = numberPicker.getValue();
                break;
        }
    }
}
