/*
 * Binds the books screen: the constructor maps the root's view tree into a four-slot array,
 * attaches the two included overlay bindings as children and marks everything dirty. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings() takes and
 * clears those bits under the lock, pushes only the changed values into the overlays, then lets
 * each overlay run its own pending bindings. Every read and write of mDirtyFlags is synchronized
 * on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;

import app.viewmodel.ConnectionState;

/**
 * Books screen binding. mDirtyFlags bits: 0x1 loading visible, 0x2 disconnect visible, 0x4
 * disconnect presenter, 0x8 loading presenter, 0x10 state, 0x20 the bit set by invalidateAll().
 */
public class BooksFragmentLayoutBinding extends BookListBaseBinding {
  /**
   * Four slots in the mapped array: slot 0 is the root, and the two includes it holds land in
   * slots 1 and 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sIncludes.setIncludes(0, new String[] {"loading_layout", "layout_disconnect"}, new int[] {1, 2}, new int[] {R.layout.loading_layout, R.layout.layout_disconnect});
    sViewsWithIds = new SparseIntArray();
    // The recycler has no binding expression, so it is found by id and put in slot 3, the last of
    // the four.
    sViewsWithIds.put(R.id.recycler_book, 3);
  }

  public BooksFragmentLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 here sizes the returned array to cover slots 0 to 3 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BooksFragmentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of local field ids handled in onFieldChange().
    super(bindingComponent, root, 4
        , (AbstractDisconnectBinding) bindings[2]
        , (AbstractLoadingBinding) bindings[1]
        , (RecyclerView) bindings[3]
        );
    // invalidateAll() at the end of this constructor replaces this with 0x20.
    this.mDirtyFlags = -1L;
    // Registering each include as a contained binding routes its rebind requests through this
    // binding.
    if (disconnectLayout != null) {
          setContainedBinding(disconnectLayout);
    }
    if (loadingLayout != null) {
          setContainedBinding(loadingLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can find it from the view; the
    // ConstraintLayout in slot 0 had its layout tag cleared just above.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs while bindings execute sets bits
    // for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local so every branch below uses the same value.
    ConnectionState state = this.state;
    androidx.databinding.ObservableBoolean loadingLayoutVisible = this.loadingLayoutVisible;
    androidx.databinding.ObservableBoolean disconnectLayoutVisible = this.disconnectLayoutVisible;
    // Each mask pairs one field's bit with 0x20. For example, 0x22 is 0x2 or 0x20, so the first
    // pass after invalidateAll() applies every branch.
    if ((dirtyFlags & 0x22L) != 0) {
          this.disconnectLayout.setVisible(disconnectLayoutVisible);
    }
    // A null state is passed on as is; the overlay receives whatever setState() last stored.
    if ((dirtyFlags & 0x30L) != 0) {
          this.disconnectLayout.setPresenter(state);
    }
    if ((dirtyFlags & 0x21L) != 0) {
          this.loadingLayout.setVisible(loadingLayoutVisible);
    }
    // Children run after values are handed to them, so they apply what was just set in this same
    // pass.
    executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.disconnectLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either overlay still has dirty bits.
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    if (disconnectLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assignment rather than OR drops any single-field bits; 0x20 alone already selects
          // every branch.
          mDirtyFlags = 0x20L;
    }
    // The children are invalidated too, so their own next pass applies all of their values.
    loadingLayout.invalidateAll();
    disconnectLayout.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration(); the setters here register slots 0
    // and 1.
    switch (localFieldId) {
        case 0 :
            return onChangeLoadingLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeDisconnectLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeDisconnectLayoutPresenter((AbstractDisconnectBinding) object, fieldId);
        case 3 :
            return onChangeLoadingLayoutPresenter((AbstractLoadingBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingLayoutVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
    // fieldId 0 is the library's whole-object change id, which an ObservableBoolean sends when
    // set() changes its value.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisconnectLayoutVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisconnectLayoutPresenter(AbstractDisconnectBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingLayoutPresenter(AbstractLoadingBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLoadingLayoutVisible(androidx.databinding.ObservableBoolean LoadingLayoutVisible) {
    // Moves the observer from any previous observable to this one, so later set() calls on it
    // arrive in onFieldChange() as local field 0.
    updateRegistration(0, LoadingLayoutVisible);
    this.loadingLayoutVisible = LoadingLayoutVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setDisconnectLayoutVisible(androidx.databinding.ObservableBoolean DisconnectLayoutVisible) {
    updateRegistration(1, DisconnectLayoutVisible);
    this.disconnectLayoutVisible = DisconnectLayoutVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
  @Override
  public void setState(@Nullable ConnectionState state) {
    this.state = state;
    synchronized(this) {
      // Bit 0x10 is caught by the 0x30 mask in executeBindings(), which hands the state to the disconnect
      // presenter.
      mDirtyFlags |= 0x10L;
    }
    // Notifies id 12, the same id setVariable() accepts, for anything observing this binding as an
    // Observable.
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // BR ids as the setters notify them.
      if (12 == variableId) {
          // A value that is not a ConnectionState throws ClassCastException here; null is passed
          // through.
          setState((ConnectionState) variable);
          return true;
      }
      return false;
  }
}
