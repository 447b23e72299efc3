/*
 * Shows each string of mDayName as a header cell in a RecyclerView and reports a tapped cell's
 * adapter position to the callback given to the constructor. mDayName must be assigned before the
 * list asks for a count or binds a cell.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CustomCalendarDayNameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class DayNameAdapter extends RecyclerView.Adapter<DayNameAdapter.DayNameViewHolder> {
    public String[] mDayName;
    @NonNull
    public final Function1<Integer, Unit> onItemClicked;

    public DayNameAdapter(Function1<? super Integer, Unit> onItemClicked, Context context) {

        this.onItemClicked = (Function1<Integer, Unit>) onItemClicked;
    }

    @Override
    public int getItemCount() {
        // One cell per array entry; mDayName must already be set when the RecyclerView first asks.
        return mDayName.length;
    }

    @Override
    public DayNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CustomCalendarDayNameBinding binding = CustomCalendarDayNameBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new DayNameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DayNameViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes mDayName directly, so it stays within the length reported by
        // getItemCount.
        String dayName = mDayName[position];
        Intrinsics.checkNotNullParameter(dayName, "dayName");

        // Only an entry equal to this exact string is set red; other entries keep whatever colour
        // their text view already has.
        if (dayName.equals(("ج"))) {
            holder.binding.dayNameText.setTextColor(Color.RED);
        }
        holder.binding.dayNameText.setText(dayName);

        // Set on each bind, with the holder as listener, so a click reports the position the
        // holder has at that moment.
        holder.binding.dayNameContainer.setOnClickListener(holder);
    }

    public final class DayNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CustomCalendarDayNameBinding binding;

        public DayNameViewHolder(CustomCalendarDayNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during changes, and that
            // value reaches the callback as is.
            onItemClicked.invoke(getAdapterPosition());
        }
    }
}
