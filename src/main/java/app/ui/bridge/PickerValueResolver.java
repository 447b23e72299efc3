/*
 * Sets a picker's minimum and maximum, then returns the list element at index; index is not
 * checked against that range, and List.get throws when it falls outside the list.
 */
package app.ui.bridge;

import android.widget.NumberPicker;

import java.util.List;

public final class PickerValueResolver {
  public static Object resolve(NumberPicker picker,
      int minValue,
      int maxValue,
      List values,
      int index) {
      picker.setMinValue(minValue);
      picker.setMaxValue(maxValue);
    return values.get(index);
    }
}
