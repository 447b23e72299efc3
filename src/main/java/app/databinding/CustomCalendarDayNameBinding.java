package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.melvidor.time.R;

public class CustomCalendarDayNameBinding extends DayNameBinding {

    /**
     * Slot 0 is the root layout, then sub_parent_calender is slot 1 and txt_day_name slot 2. That
     * gives the array size of 3 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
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
        // The root's tag is cleared once mapping is done. The binding is then stored under
        // R.id.dataBinding so it can be looked up from the view.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void k() {
        synchronized (this) {
            // Any nonzero value keeps i() true until f() resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        r();
    }
    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
