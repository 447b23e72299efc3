/*
 * Binds an EphemerisFragment's four view fields to views in an inflated layout and later releases
 * them. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind nulls the same four fields. A binding can be unbound only once.
 */
package co.melvidor.time.ephemeris;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.melvidor.time.R;

import org.angmarch.views.NiceSpinner;

public class EphemerisFragment_ViewBinding implements Unbinder {
  private EphemerisFragment target;

  public EphemerisFragment_ViewBinding(EphemerisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must contain all four ids.
    target.ephemerisDetailView = Utils.findRequiredViewAsType(source, R.id.ephemerisDetailView, "field 'ephemerisDetailView'", EphemerisDetailView.class);
    target.spinnerSelectProvince = Utils.findRequiredViewAsType(source, R.id.spinnerSelectProvince, "field 'spinnerSelectProvince'", NiceSpinner.class);
    target.spinnerSelectCity = Utils.findRequiredViewAsType(source, R.id.spinnerSelectCity, "field 'spinnerSelectCity'", NiceSpinner.class);
    target.layoutProgressBarEphemeris = Utils.findRequiredViewAsType(source, R.id.layoutProgressBarEphemeris, "field 'layoutProgressBarEphemeris'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    EphemerisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails the
    // check above and throws.
    this.target = null;

    target.ephemerisDetailView = null;
    target.spinnerSelectProvince = null;
    target.spinnerSelectCity = null;
    target.layoutProgressBarEphemeris = null;
  }
}
