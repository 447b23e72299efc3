/*
 * Abstract base for a month and year picker sheet binding, holding the choose button and the two
 * number pickers a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeDemiTextView;

public abstract class DatePickerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChoose;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Month comes before year, and both are NumberPicker, so a swapped pair would still compile.
   */
  public DatePickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChoose, LinearLayout linearPicker, NumberPicker monthPicker,
      TimeDemiTextView title, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }
}
