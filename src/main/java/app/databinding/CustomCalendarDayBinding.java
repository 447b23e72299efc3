/*
 * Binds the custom_calendar_day layout to CalendarDayBinding. mapBindings fills an array using the
 * static id table, and the private constructor casts each slot into the base fields, tags the root
 * and marks itself dirty. With no variables, executeBindings() only clears those flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.melvidor.time.R;

public class CustomCalendarDayBinding extends CalendarDayBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes into the bindings array; slot 0 has no id entry and becomes dayContainer.
        // Example: num_day_jalali maps to 2, so bindings[2] is cast to TimeNumDemiTextView and
        // stored as dayBase1Text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_parent_calender, 1);
        sViewsWithIds.put(R.id.num_day_jalali, 2);
        sViewsWithIds.put(R.id.num_day_gregorian, 3);
        sViewsWithIds.put(R.id.num_day_hijri, 4);
    }

    public CustomCalendarDayBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover index 0 and the four ids; null passes no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with 0x2, so hasPendingBindings() reports
     * pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    private CustomCalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (co.melvidor.time.ui.custom.TimeNumRegularTextView) bindings[4],
                (co.melvidor.time.ui.custom.TimeNumDemiTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                );
        this.dayContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set -1, so the flags end at 0x2, and
        // requestRebind() schedules the first binding pass.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The generic return type lets the result be assigned here; if the layout maps to a different
     * binding class, the implied cast throws ClassCastException.
     */
    public static CustomCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_calendar_day, parent, attachToParent);
    }
}
