/*
 * Binds a day, month and year picker sheet: the constructor maps eight view slots, hands the
 * pickers, button and go-today text to the base and schedules one pass. With no variables and no
 * observers, mDirtyFlags after construction only moves between 0x1 from invalidateAll() and 0
 * after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;

/**
 * Picker sheet with no bound variables. onFieldChange() never reports a change, and executeBindings() only clears flags.
 */
public class SelectDateBottomSheetLayoutBinding extends ConvertPickerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // The ids fill slots 1 to 7 and the root takes slot 0, for the eight slots passed to
    // mapBindings().
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.linear_picker, 2);
    sViewsWithIds.put(R.id.yearPicker, 3);
    sViewsWithIds.put(R.id.monthPicker, 4);
    sViewsWithIds.put(R.id.dayPicker, 5);
    sViewsWithIds.put(R.id.btn_choose, 6);
    sViewsWithIds.put(R.id.go_today, 7);
  }

  public SelectDateBottomSheetLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SelectDateBottomSheetLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the base's parameter order: button 6, day 5, go-today 7, layout 2,
    // month 4, title 1, year 3.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[6]
        , (NumberPicker) bindings[5]
        , (TimeNumMediumTextView) bindings[7]
        , (LinearLayout) bindings[2]
        , (NumberPicker) bindings[4]
        , (TimeDemiTextView) bindings[1]
        , (NumberPicker) bindings[3]
        );
    // Replaced by 0x1 when invalidateAll() runs at the end of the constructor.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can retrieve it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so no change can arrive here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

}
