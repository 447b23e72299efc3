/*
 * Binds the update fragment layout to UpdateDialogBinding with no variables or observed fields.
 * mapBindings fills five slots from the id table, and the constructor casts them in the base
 * constructor's order and tags the root. The dirty flag only records whether executeBindings() has
 * run since the last invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.melvidor.time.R;

public class UpdateFragmentLayoutBinding extends UpdateDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Example: btn_ignore maps to slot 4, which is cast to TimeMediumTextView and passed first
        // as btnIgnore; img_icon's slot 1 is passed as imgIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.btn_update, 3);
        sViewsWithIds.put(R.id.btn_ignore, 4);
    }

    public UpdateFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public long mDirtyFlags = -1L;
    private UpdateFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments take slots 4, 3, 1 and 2 in order. Slot 0 has no id entry, and below it is
        // cast to ConstraintLayout only to clear its tag.
        super(bindingComponent, root, 0, (co.melvidor.time.ui.custom.TimeMediumTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (co.melvidor.time.ui.custom.TimeMediumTextView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
            // The constructor calls this, so a new binding starts dirty and hasPendingBindings() stays true until
            // executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * With a local field count of 0 nothing is observed, so no change is ever reported as handled.
     */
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
