/*
 * Lists the events from the event list of mcalender in a RecyclerView, with one row per event
 * showing a day number, a title and a date string. Holiday events are coloured red and other
 * events get the normal text colours. mcalender must hold data before the list asks for a count or
 * binds a row, since both read it directly. A click on a row passes the holder's adapter position
 * to the callback given to the constructor.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.data.models.remote.calender.Event;

import app.databinding.EventCalendarDayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    public Calender mcalender;
    @NonNull
    public final Function1<Integer, Unit> onItemClicked;
    public Context context;

    public EventAdapter(Function1<? super Integer, Unit> onItemClicked, Context context) {

        this.onItemClicked = (Function1<Integer, Unit>) onItemClicked;

        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads mcalender without a check, so it must be assigned before the RecyclerView first
        // asks for a count.
        return mcalender.getData().getEvent_list().size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EventCalendarDayBinding binding = EventCalendarDayBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new EventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position indexes the same event list that getItemCount counts.
        Event event = mcalender.getData().getEvent_list().get(position);
        Intrinsics.checkNotNullParameter(event, "event");
        // Holiday events colour the title, the date and the day number red. Non-holiday events
        // get the layout's colours, also in a row reused from a holiday.
        if (event.is_holiday()) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            holder.binding.jalaliDayText.setTextColor(ContextCompat.getColor(context, R.color.red_primary));

        } else {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.convcal_text));
            holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.convcal_text_secondary));
            // The day number uses the primary text colour like the title, while the date uses the
            // secondary one.
            holder.binding.jalaliDayText.setTextColor(ContextCompat.getColor(context, R.color.convcal_text));
        }
        // String.valueOf makes the day number show as text rather than going to setText(int),
        // which takes a string resource id.
        holder.binding.jalaliDayText.setText(String.valueOf(event.getJalali_day()));

        holder.binding.titleText.setText(event.getTitle());

        holder.binding.dateText.setText(event.getDate_string());

        // The holder is its own listener, so the position is looked up when the row is clicked.
        holder.binding.eventContainer.setOnClickListener(holder);
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EventCalendarDayBinding binding;

        public EventViewHolder(EventCalendarDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while rows change, and the
            // callback receives it unchanged.
            onItemClicked.invoke(getAdapterPosition());
        }
    }
}
