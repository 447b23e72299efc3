/*
 * Fills a RecyclerView with one cell per entry in the day list of mCalender, showing three day
 * numbers per cell. Text colour depends on the holiday, weekend and enabled flags and on the theme
 * preference, and the today flag sets the background. The theme is read once in the constructor,
 * so a stored theme change only appears in a new adapter. mCalender must be assigned before the
 * list asks for a count or binds a cell, since both read it directly. A click on a cell passes the
 * holder's adapter position to the callback given to the constructor.
 */
package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.data.models.remote.calender.Day;

import app.databinding.CustomCalendarDayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class CalendarDayAdapter extends RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder> {
    public Calender mCalender;
    public final Function1<Integer, Unit> onItemClicked;
    public Context context;
    /**
     * Fixed at construction from the "theme" preference; onBindViewHolder only acts on
     * "SystemDefault", "DARK" or any other non-null value.
     */
    public final String theme;

    public CalendarDayAdapter(Function1<? super Integer, Unit> onItemClicked, Context context) {
        // The cast only narrows the generic type; the callback is only ever invoked with Integer
        // positions.
        this.onItemClicked = (Function1<Integer, Unit>) onItemClicked;
        this.context = context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing "theme" key yields "SystemDefault", so a fresh install follows the device's
        // night mode.
        theme = preferences.getString("theme", "SystemDefault");
    }

    @Override
    public int getItemCount() {
        // Reads mCalender without a check, so it must already hold data when the RecyclerView
        // first asks for a count.
        return mCalender.getData().getDay_list().size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CustomCalendarDayBinding binding = CustomCalendarDayBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position indexes the same list that getItemCount counts, so both must see the same
        // mCalender.
        Day day = mCalender.getData().getDay_list().get(position);
        Intrinsics.checkNotNullParameter(day, "day");
        // Holiday and weekend days start red, other days in the layout's colours, so a reused cell
        // keeps no colour of its last day. The disabled-colour steps below run after this one and
        // can replace it.
        if (day.is_holiday() || day.is_weekend()) {
            holder.binding.dayBase1Text.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            holder.binding.dayBase3Text.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            holder.binding.dayBase2Text.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
        } else {
            holder.binding.dayBase1Text.setTextColor(ContextCompat.getColor(context, R.color.convcal_text));
            holder.binding.dayBase3Text.setTextColor(ContextCompat.getColor(context, R.color.convcal_text_secondary));
            holder.binding.dayBase2Text.setTextColor(ContextCompat.getColor(context, R.color.convcal_text_secondary));
        }

        // Clearing the background for other days matters because holders are reused, and a cell
        // that once showed today would otherwise keep the highlight.
        if (day.is_today())
            holder.binding.dayContainer.setBackgroundResource(R.drawable.background_event_day);
        else
            holder.binding.dayContainer.setBackground(null);

        // "SystemDefault" follows the device's night mode
        if (theme != null && (
                (theme.equals("SystemDefault")
                        && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                        || theme.equals("DARK"))) {
            // In dark mode a disabled day overrides the red or normal colour set above with the
            // dark disabled colour; enabled days keep those colours.
            if (!day.getEnabled()) {
                holder.binding.dayBase1Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_dark));
                holder.binding.dayBase3Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_dark));
                holder.binding.dayBase2Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_dark));
            }
        } else if (theme != null) {
            // Any non-null theme other than the dark cases lands here; for example "LIGHT" with a
            // disabled day gives day_disabled.
            if (!day.getEnabled()) {
                holder.binding.dayBase1Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled));
                holder.binding.dayBase3Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled));
                holder.binding.dayBase2Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled));
            }
        }
        // Runs last, so a disabled holiday ends in this colour in every theme. A disabled weekend
        // day that is not a holiday keeps the disabled colour from the steps above.
        if (!day.getEnabled() && day.is_holiday()) {
            holder.binding.dayBase1Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_holiday));
            holder.binding.dayBase3Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_holiday));
            holder.binding.dayBase2Text.setTextColor(ContextCompat.getColor(context, R.color.day_disabled_holiday));
        }
        // String.valueOf makes the numbers show as text rather than going to setText(int), which
        // takes a string resource id.
        holder.binding.dayBase1Text.setText(String.valueOf(day.getIndex_in_base1()));
        holder.binding.dayBase2Text.setText(String.valueOf(day.getIndex_in_base2()));
        holder.binding.dayBase3Text.setText(String.valueOf(day.getIndex_in_base3()));

        // The holder is its own click listener, so the position is read at click time rather than
        // fixed at bind time.
        holder.binding.dayContainer.setOnClickListener(holder);

    }

    /**
     * Inner, not static, so onClick can reach the adapter's onItemClicked.
     */
    public final class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CustomCalendarDayBinding binding;

        public DayViewHolder(CustomCalendarDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or the list is laid out again, and that value is passed on unchanged.
            onItemClicked.invoke(getAdapterPosition());
        }
    }
}
