/*
 * Binds the event_calendar_day layout to EventBinding. mapBindings places views in five slots by
 * the id table, and the constructor casts the slots into the base fields and tags the root;
 * invalidateAll() then leaves the binding dirty with a rebind requested. There are no variables or
 * observed fields, so executeBindings() only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.melvidor.time.R;

public class EventCalendarDayBinding extends EventBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Example: date_event maps to slot 4, which is cast to TimeRegularTextView and passed
        // first, becoming dateText; slot 0 has no entry and becomes eventContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_parent_calender, 1);
        sViewsWithIds.put(R.id.jalali_day_event, 2);
        sViewsWithIds.put(R.id.title_event, 3);
        sViewsWithIds.put(R.id.date_event, 4);
    }

    public EventCalendarDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public long mDirtyFlags = -1L;
    private EventCalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not slot numbers: 4, 2, 0, 1, 3. A
        // mismatched cast would throw ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (co.melvidor.time.ui.custom.TimeRegularTextView) bindings[4],
                (co.melvidor.time.ui.custom.TimeNumMediumTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (co.melvidor.time.ui.custom.TimeMediumTextView) bindings[3]
                );
        this.eventContainer.setTag(null);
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
        // Set from the constructor, so hasPendingBindings() is true from creation until executeBindings() clears the flags.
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

    public static EventCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return type lets the result be assigned as EventCalendarDayBinding; if the
        // layout maps to another binding class, the implied cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.event_calendar_day, parent, attachToParent);
    }
}
