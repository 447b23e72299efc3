/*
 * Binds the fragment's twelve view fields to views in the inflated layout and releases them again.
 * The constructor looks up each id in source, checks its type and assigns the field, failing if a
 * view is missing or of another class. unbind nulls the same twelve fields and may run only once
 * per binding.
 */
package co.melvidor.time.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.melvidor.time.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the view cannot be found or
    // cast.
    target.tableCalendarBody = Utils.findRequiredViewAsType(source, R.id.tableCalendarBody, "field 'tableCalendarBody'", TableLayout.class);
    target.textViewCalendarInfo1 = Utils.findRequiredViewAsType(source, R.id.textViewCalendarInfo1, "field 'textViewCalendarInfo1'", TextView.class);
    target.textViewCalendarInfo2 = Utils.findRequiredViewAsType(source, R.id.textViewCalendarInfo2, "field 'textViewCalendarInfo2'", TextView.class);
    target.textViewCalendarInfo3 = Utils.findRequiredViewAsType(source, R.id.textViewCalendarInfo3, "field 'textViewCalendarInfo3'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.buttonBack, "field 'buttonBack'", Button.class);
    target.buttonYearNext = Utils.findRequiredViewAsType(source, R.id.buttonYearNext, "field 'buttonYearNext'", Button.class);
    target.buttonYearBack = Utils.findRequiredViewAsType(source, R.id.buttonYearBack, "field 'buttonYearBack'", Button.class);
    target.listViewEvents = Utils.findRequiredViewAsType(source, R.id.listViewEvents, "field 'listViewEvents'", ListView.class);
    target.scrollViewCalendar = Utils.findRequiredViewAsType(source, R.id.scrollViewCalendar, "field 'scrollViewCalendar'", ScrollView.class);
    target.layoutProgressBarCalendar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBarCalendar, "field 'layoutProgressBarCalendar'", LinearLayoutCompat.class);
    target.buttonGoToToday = Utils.findRequiredViewAsType(source, R.id.buttonGoToToday, "field 'buttonGoToToday'", Button.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.tableCalendarBody = null;
    target.textViewCalendarInfo1 = null;
    target.textViewCalendarInfo2 = null;
    target.textViewCalendarInfo3 = null;
    target.buttonNext = null;
    target.buttonBack = null;
    target.buttonYearNext = null;
    target.buttonYearBack = null;
    target.listViewEvents = null;
    target.scrollViewCalendar = null;
    target.layoutProgressBarCalendar = null;
    target.buttonGoToToday = null;
  }
}
