/*
 * Abstract base for a day, month and year picker sheet binding: it keeps the choose button, the
 * three number pickers and the go-today text view, which a subclass supplies from its mapped view
 * array in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;

public abstract class ConvertPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChoose;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final TimeNumMediumTextView goToday;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Arguments are positional and three share the NumberPicker type, so the subclass must pass the
   * day, month and year pickers in exactly this order.
   */
  public ConvertPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChoose, NumberPicker dayPicker, TimeNumMediumTextView goToday,
      LinearLayout linearPicker, NumberPicker monthPicker, TimeDemiTextView title,
      NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.dayPicker = dayPicker;
    this.goToday = goToday;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }
}
