/*
 * Binds HomeFragment's five view fields to the views with matching ids in an inflated layout, and
 * clears them again on unbind.
 */
package co.melvidor.time.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.melvidor.time.R;
import co.melvidor.time.library.DateDetailView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type, so the layout must contain all five views.
        target.dateDetailViewHome = Utils.findRequiredViewAsType(source, R.id.dateDetailViewHome, "field 'dateDetailViewHome'", DateDetailView.class);
        target.quoteView = Utils.findRequiredViewAsType(source, R.id.quoteView, "field 'quoteView'", QuoteView.class);
        target.clockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'clockView'", ClockView.class);
        target.layoutProgressBarHome = Utils.findRequiredViewAsType(source, R.id.layoutProgressBarHome, "field 'layoutProgressBarHome'", LinearLayoutCompat.class);
        target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layoutHome, "field 'layoutHome'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateDetailViewHome = null;
        target.quoteView = null;
        target.clockView = null;
        target.layoutProgressBarHome = null;
        target.layoutHome = null;
    }
}
