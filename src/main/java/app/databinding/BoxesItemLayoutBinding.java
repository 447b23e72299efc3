/*
 * Item binding that only maps its title and body views by id; with no variables or observers, its
 * binding pass does nothing beyond clearing the flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;

/**
 * Item binding with no variables. mDirtyFlags stays 0x1 from invalidateAll() until the first executeBindings() clears it.
 */
public class BoxesItemLayoutBinding extends BookItemBaseBinding {
  /**
   * Title takes slot 1 and body slot 2; slot 0 is the root, giving the three slots requested from
   * mapBindings().
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.title_book, 1);
    sViewsWithIds.put(R.id.body_book, 2);
  }

  public BoxesItemLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BoxesItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, matching an onFieldChange() that reports nothing; the views go body
    // first, as the parent constructor expects.
    super(bindingComponent, root, 0
        , (TimeMediumTextView) bindings[2]
        , (TimeDemiTextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library look this binding up from its root view.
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
      // Schedules a pass whose only effect is to clear the flag, after which hasPendingBindings()
      // returns false.
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables in this layout.
      return false;
  }
}
