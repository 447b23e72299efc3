/*
 * Binds the calendar screen: the constructor maps a 24-slot view array, hands the views to the
 * base in its parameter order, attaches the two overlay bindings and schedules a full first pass.
 * Setters store a value, OR its bit into mDirtyFlags and request a rebind, while observable flags
 * reach onFieldChange() through the local field ids they were registered with. executeBindings()
 * snapshots and clears the bits, reads the calender's date strings only when needed, pushes
 * changed values into the overlays and text views, then runs the overlays' own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.data.models.remote.calender.Data;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumBoldTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.viewmodel.ConnectionState;

/**
 * Calendar screen binding. mDirtyFlags bits: 0x1 loading visible, 0x2 disconnect presenter, 0x4
 * loading presenter, 0x8 disconnect visible, 0x10 state, 0x20 calender, 0x40 the bit set by invalidateAll().
 */
public class CalenderFragmentLayoutBinding extends CalendarBaseBinding {
  /**
   * Slot 0 is the root coordinator, the three date texts that have binding expressions take slots
   * 1 to 3, and the loading and disconnect includes take 4 and 5, so id-only views start at 6.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sIncludes.setIncludes(0, new String[] {"loading_layout", "layout_disconnect"}, new int[] {4, 5}, new int[] {R.layout.loading_layout, R.layout.layout_disconnect});
    sViewsWithIds = new SparseIntArray();
    // Views with no expressions are found by id and fill slots 6 through 23.
    sViewsWithIds.put(R.id.calender_appbar, 6);
    sViewsWithIds.put(R.id.collapsing_layout, 7);
    sViewsWithIds.put(R.id.inner_container, 8);
    sViewsWithIds.put(R.id.btn_previous_year, 9);
    sViewsWithIds.put(R.id.btn_previous_month, 10);
    sViewsWithIds.put(R.id.btn_show_bottom_sheet, 11);
    sViewsWithIds.put(R.id.btn_next_year, 12);
    sViewsWithIds.put(R.id.btn_next_month, 13);
    sViewsWithIds.put(R.id.scrollView, 14);
    sViewsWithIds.put(R.id.day_name_recycler_view, 15);
    sViewsWithIds.put(R.id.parent_calendar_recycler_view, 16);
    sViewsWithIds.put(R.id.calendar_recycler_view, 17);
    sViewsWithIds.put(R.id.parent_label_event, 18);
    sViewsWithIds.put(R.id.label_event, 19);
    sViewsWithIds.put(R.id.parent_refresh, 20);
    sViewsWithIds.put(R.id.label_refresh, 21);
    sViewsWithIds.put(R.id.img_refresh, 22);
    sViewsWithIds.put(R.id.event_recycler_view, 23);
  }

  public CalenderFragmentLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private CalenderFragmentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one per case in onFieldChange(). Views follow the parent's parameter order, so slots
    // jump: next month is 13 and jalali is 1.
    super(bindingComponent, root, 4
        , (ImageButton) bindings[13]
        , (ImageButton) bindings[12]
        , (ImageButton) bindings[10]
        , (ImageButton) bindings[9]
        , (ImageView) bindings[11]
        , (RecyclerView) bindings[17]
        , (AppBarLayout) bindings[6]
        , (CollapsingToolbarLayout) bindings[7]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[23]
        , (ImageView) bindings[22]
        , (AbstractDisconnectBinding) bindings[5]
        , (AbstractLoadingBinding) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (TimeDemiTextView) bindings[19]
        , (TimeMediumTextView) bindings[21]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[18]
        , (LinearLayoutCompat) bindings[20]
        , (NestedScrollView) bindings[14]
        , (TimeMediumTextView) bindings[2]
        , (TimeNumMediumTextView) bindings[3]
        , (TimeNumBoldTextView) bindings[1]
        );
    // invalidateAll() at the end of this constructor replaces this with 0x40.
    this.mDirtyFlags = -1L;
    // Attaching each include routes its rebind requests through this binding.
    if (layoutDisconnect != null) {
          setContainedBinding(layoutDisconnect);
    }
    if (loadingLayout != null) {
          setContainedBinding(loadingLayout);
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the tags the layout used to locate these views during mapping.
        this.gregorianText.setTag(null);
        this.hijriText.setTag(null);
        this.jalaliText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The texts default to null, so a missing calender or missing data clears all three views on
    // the pass.
    String calenderGregorian = null;
    String calenderHijri = null;
    String calenderJalali = null;
    ConnectionState state = this.state;
    Calender calender = this.calender;
    androidx.databinding.ObservableBoolean loadingLayoutVisible = this.loadingLayoutVisible;
    androidx.databinding.ObservableBoolean disconnectLayoutVisible = this.disconnectLayoutVisible;
    // Date strings are read only when the calender bit or the invalidateAll() bit is set;
    // otherwise they stay null unused, because the setText branch below shares the same 0x60 mask.
    if ((dirtyFlags & 0x60L) != 0) {
        // Checks go level by level, calender and then its data; if either is null, all three
        // strings stay null.
        if (calender != null) {
          // read calender.getData()
          Data calenderData = calender.getData();


          if (calenderData != null) {
            // read calender.data.gregorian
            calenderGregorian = calenderData.getGregorian();
            // read calender.data.jalali
            calenderJalali = calenderData.getJalali();
            // read calender.data.hijri
            calenderHijri = calenderData.getHijri();
          }
        }
    }
    // Masks: 0x48 is disconnect visible or invalidateAll(), 0x50 is state or invalidateAll(), 0x41 is loading visible or
    // invalidateAll(), 0x60 is calender or invalidateAll().
    if ((dirtyFlags & 0x48L) != 0) {
          // Passes the ObservableBoolean itself, not its current value.
          this.layoutDisconnect.setVisible(disconnectLayoutVisible);
    }
    if ((dirtyFlags & 0x50L) != 0) {
          this.layoutDisconnect.setPresenter(state);
    }
    if ((dirtyFlags & 0x41L) != 0) {
          this.loadingLayout.setVisible(loadingLayoutVisible);
    }
    if ((dirtyFlags & 0x60L) != 0) {
          // TextViewBindingAdapter.setText skips the update when the text already matches, so
          // reapplying unchanged dates costs little.
          TextViewBindingAdapter.setText(this.gregorianText, calenderGregorian);
          TextViewBindingAdapter.setText(this.hijriText, calenderHijri);
          TextViewBindingAdapter.setText(this.jalaliText, calenderJalali);
    }
    // Overlay passes run last so they see the values set just above.
    executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.layoutDisconnect);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    // An overlay with its own pending changes counts as pending for the whole screen.
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    if (layoutDisconnect.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces pending bits with 0x40. Every mask in executeBindings() includes that bit, so the next pass
          // applies all branches.
          mDirtyFlags = 0x40L;
    }
    // The children get a full invalidation of their own before the rebind is requested.
    loadingLayout.invalidateAll();
    layoutDisconnect.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids differ from the books screen: here disconnect visibility is local field 3, matching
    // setDisconnectLayoutVisible().
    switch (localFieldId) {
        case 0 :
            return onChangeLoadingLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeDisconnectLayoutPresenter((AbstractDisconnectBinding) object, fieldId);
        case 2 :
            return onChangeLoadingLayoutPresenter((AbstractLoadingBinding) object, fieldId);
        case 3 :
            return onChangeDisconnectLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingLayoutVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
    // Only fieldId 0, the whole-object change an ObservableBoolean sends on set(), marks the flag
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisconnectLayoutPresenter(AbstractDisconnectBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingLayoutPresenter(AbstractLoadingBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisconnectLayoutVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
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
    // Registers local field 0 on the new observable, dropping the listener on any previous one.
    updateRegistration(0, LoadingLayoutVisible);
    this.loadingLayoutVisible = LoadingLayoutVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public void setDisconnectLayoutVisible(androidx.databinding.ObservableBoolean DisconnectLayoutVisible) {
    // Uses local field 3, so onFieldChange() routes its changes to
    // onChangeDisconnectLayoutVisible().
    updateRegistration(3, DisconnectLayoutVisible);
    this.disconnectLayoutVisible = DisconnectLayoutVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }
  @Override
  public void setState(@Nullable ConnectionState state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies id 12 to anything observing this binding as an Observable; the rebind is requested
    // separately.
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public void setCalender(@Nullable Calender calender) {
    this.calender = calender;
    synchronized(this) {
      // Bit 0x20 is caught by mask 0x60, so the next pass rereads the data and resets all three
      // date texts.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is routed here, so state and calender arrive only through their typed
    // setters.
    return false;
  }
}
