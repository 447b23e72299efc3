/*
 * Binds the main activity layout, which has no variables or observed fields. It only maps views by
 * id so the base class can expose them, and it keeps the dirty-flag protocol with nothing to
 * apply. inflate creates the root view without a parent and wraps it in a binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeBottomNavigationView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBinding extends AbstractMainBinding  {

    /**
     * Views without binding expressions are found by id; index 0 is left for the root
     * DrawerLayout, so the array from mapBindings has 7 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.main_appbar, 1);
        viewIdMap.put(R.id.main_toolbar, 2);
        viewIdMap.put(R.id.main_bottom_navigation, 3);
        viewIdMap.put(R.id.main_navigation_view, 4);
        viewIdMap.put(R.id.co_logo, 5);
        viewIdMap.put(R.id.img_melvidor, 6);
    }

    public long mDirtyFlags = -1L;

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout params from the XML are not applied until the
        // caller attaches the view.
        return new ActivityMainBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_main, null, false));
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the casts follow the indices in
        // viewIdMap.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[5], (ImageView) bindings[6],
                (AppBarLayout) bindings[1], (TimeBottomNavigationView) bindings[3], (DrawerLayout) bindings[0],
                (NavigationView) bindings[4], (Toolbar) bindings[2]);
        this.drawerLayout.setTag(null);

        root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x2 is ever set; executeBindings has nothing to apply and
            // just clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variable is handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
