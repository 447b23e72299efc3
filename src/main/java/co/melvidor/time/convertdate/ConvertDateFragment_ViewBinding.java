/*
 * Connects ConvertDateFragment's widget fields to the views inside the inflated layout and
 * disconnects them again; ButterKnife.bind in the fragment's onCreateView runs this constructor.
 * The constructor assigns all ten fields by id, and unbind sets the same ten fields and its own
 * target reference to null. The fields must stay non-private for these direct assignments to
 * compile.
 */
package co.melvidor.time.convertdate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.melvidor.time.R;
import co.melvidor.time.library.DateDetailView;
import co.melvidor.time.library.HorizontalPicker;

import org.angmarch.views.NiceSpinner;

public class ConvertDateFragment_ViewBinding implements Unbinder {
  private ConvertDateFragment target;

  @UiThread
  public ConvertDateFragment_ViewBinding(ConvertDateFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent from the layout or the view has another type,
    // with the quoted field name in the message.
    target.editTextYear = Utils.findRequiredViewAsType(source, R.id.editTextYear, "field 'editTextYear'", EditText.class);
    target.spinnerSelectConvertType = Utils.findRequiredViewAsType(source, R.id.spinnerSelectConvertType, "field 'spinnerSelectConvertType'", NiceSpinner.class);
    target.pickerSelectMonth = Utils.findRequiredViewAsType(source, R.id.pickerSelectMonth, "field 'pickerSelectMonth'", HorizontalPicker.class);
    target.pickerSelectDay = Utils.findRequiredViewAsType(source, R.id.pickerSelectDay, "field 'pickerSelectDay'", HorizontalPicker.class);
    target.buttonConvert = Utils.findRequiredViewAsType(source, R.id.buttonConvert, "field 'buttonConvert'", Button.class);
    target.dateDetailView = Utils.findRequiredViewAsType(source, R.id.dateDetailView, "field 'dateDetailView'", DateDetailView.class);
    target.layoutProgressBarConvertDate = Utils.findRequiredViewAsType(source, R.id.layoutProgressBarConvertDate, "field 'layoutProgressBarConvertDate'", LinearLayoutCompat.class);
    target.textViewSelectYear = Utils.findRequiredViewAsType(source, R.id.textViewSelectYear, "field 'textViewSelectYear'", TextView.class);
    target.textViewConvertError = Utils.findRequiredViewAsType(source, R.id.textViewConvertError, "field 'textViewConvertError'", TextView.class);
    target.scrollViewConvertDate = Utils.findRequiredViewAsType(source, R.id.scrollViewConvertDate, "field 'scrollViewConvertDate'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertDateFragment target = this.target;
    // Makes unbind one-shot: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextYear = null;
    target.spinnerSelectConvertType = null;
    target.pickerSelectMonth = null;
    target.pickerSelectDay = null;
    target.buttonConvert = null;
    target.dateDetailView = null;
    target.layoutProgressBarConvertDate = null;
    target.textViewSelectYear = null;
    target.textViewConvertError = null;
    target.scrollViewConvertDate = null;
  }
}
