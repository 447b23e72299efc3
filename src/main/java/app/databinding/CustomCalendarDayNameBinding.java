/*
 * Binds the custom_calendar_day_name layout to DayNameBinding, which exposes the day name text and
 * its container. mapBindings fills three slots from the id table, and the constructor casts them
 * into the base class, tags the root with this binding and calls invalidateAll(). The layout
 * declares no variables, so the only state is the dirty flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.melvidor.time.R;

public class CustomCalendarDayNameBinding extends DayNameBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 has no entry and becomes dayNameContainer; slot 1 goes to the subParentCalender
        // argument, and slot 2, cast to TimeMediumTextView, becomes dayNameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_parent_calender, 1);
        sViewsWithIds.put(R.id.txt_day_name, 2);
    }

    public CustomCalendarDayNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public long mDirtyFlags = -1L;
    private CustomCalendarDayNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (co.melvidor.time.ui.custom.TimeMediumTextView) bindings[2]
                );
        this.dayNameContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * With a local field count of 0 no observables are registered, so no change is ever reported
     * as handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static CustomCalendarDayNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_calendar_day_name, parent, attachToParent);
    }
}
