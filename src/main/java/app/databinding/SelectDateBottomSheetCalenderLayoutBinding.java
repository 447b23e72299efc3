/*
 * Binds a month and year picker sheet: the constructor maps six slots from the root, passes the
 * views to the base and schedules one pass, which only resets the dirty flag because no view
 * carries an expression.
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

/**
 * Month and year sheet with no bound variables. After construction mDirtyFlags only ever holds 0,
 * or the 0x1 set by invalidateAll().
 */
public class SelectDateBottomSheetCalenderLayoutBinding extends DatePickerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // The ids take slots 1 to 5 and the root takes slot 0, matching the six slots requested from
    // mapBindings().
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.linear_picker, 2);
    sViewsWithIds.put(R.id.yearPicker, 3);
    sViewsWithIds.put(R.id.monthPicker, 4);
    sViewsWithIds.put(R.id.btn_choose, 5);
  }

  public SelectDateBottomSheetCalenderLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SelectDateBottomSheetCalenderLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[5]
        , (LinearLayout) bindings[2]
        , (NumberPicker) bindings[4]
        , (TimeDemiTextView) bindings[1]
        , (NumberPicker) bindings[3]
        );
    // Overwritten by invalidateAll() at the end of the constructor, so hasPendingBindings() only
    // ever sees that 0x1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library find this binding from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing is the whole pass, because no view here has a binding expression.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // True only between invalidateAll() and the next pass.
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
      // Schedules the pass that clears the flag again.
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

}
