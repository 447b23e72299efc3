/*
 * Binds Event items to rows of layout_event_item. Each row shows the title, the getJalaliDay value
 * followed by a month label fixed at construction, and a second date whose alignment depends on
 * the event base. Holiday events turn all three texts to the holiday colour. Other events get back
 * the colours the row was inflated with, which are kept in each TextView's tag. The adapter reads
 * from the same list it hands to ArrayAdapter.
 */
package co.melvidor.time.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.melvidor.time.R;
import co.melvidor.time.calendar.http.apimodel.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsAdaptor extends ArrayAdapter<Event> {

    private Context currentContext;
    private List<Event> eventList = new ArrayList<>();
    private String base1Month;

    public EventsAdaptor(Context context, ArrayList<Event> list, String base1Month) {
        // Resource id 0 is passed because getView inflates rows itself and never uses
        // ArrayAdapter's default view.
        super(context, 0, list);
        currentContext = context;
        // The given list replaces the empty initial one; getView and getCount read it directly.
        eventList = list;
        this.base1Month = base1Month;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep earlier text colour and gravity; the holiday colour is reset below to
        // the layout's own colours.
        View listItem = convertView;
        if (listItem == null)
            listItem = LayoutInflater.from(currentContext).inflate(R.layout.layout_event_item, parent, false);

        Event currentEvent = eventList.get(position);

        TextView tvEventFirstDate = listItem.findViewById(R.id.tvEventFirstDate);
        TextView tvEventTitle = listItem.findViewById(R.id.tvEventTitle);
        TextView tvEventSecondDate = listItem.findViewById(R.id.tvEventSecondDate);

        // A freshly inflated row keeps its layout colours in the tags, for resetting when reused.
        if (tvEventTitle.getTag() == null) {
            tvEventTitle.setTag(tvEventTitle.getTextColors());
            tvEventFirstDate.setTag(tvEventFirstDate.getTextColors());
            tvEventSecondDate.setTag(tvEventSecondDate.getTextColors());
        }

        tvEventTitle.setText(currentEvent.getEventTitle());
        // For day 5 and label L the text is "5 L".
        tvEventFirstDate.setText(currentEvent.getJalaliDay() + " " + base1Month);

        // Base 0 blanks the second date, base 1 aligns it to the start, and any other base aligns
        // it to the end.
        if (currentEvent.getEventBase() == 0) {
            tvEventSecondDate.setText("");
        } else if(currentEvent.getEventBase() == 1){
            tvEventSecondDate.setText(currentEvent.getEventDateString());
            tvEventSecondDate.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            tvEventSecondDate.setText(currentEvent.getEventDateString());
            tvEventSecondDate.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }

        if (currentEvent.getIsHoliday()) {
            tvEventTitle.setTextColor(currentContext.getResources().getColor(R.color.calendarDayHoliday));
            tvEventFirstDate.setTextColor(currentContext.getResources().getColor(R.color.calendarDayHoliday));
            tvEventSecondDate.setTextColor(currentContext.getResources().getColor(R.color.calendarDayHoliday));
        } else {
            // The cast holds because the tags were filled with ColorStateList values when the row
            // was first bound.
            tvEventTitle.setTextColor((ColorStateList) tvEventTitle.getTag());
            tvEventFirstDate.setTextColor((ColorStateList) tvEventFirstDate.getTag());
            tvEventSecondDate.setTextColor((ColorStateList) tvEventSecondDate.getTag());
        }

        return listItem;
    }

    @Override
    public int getCount() {
        return eventList.size();
    }
}
