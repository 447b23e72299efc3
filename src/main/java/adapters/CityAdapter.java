/*
 * Shows City titles in the province list's RowHolder and location_item_layout. setCities replaces
 * the list as a whole. Each bound row reports taps by position only, so the callback must index
 * the same list this adapter holds.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.City;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import location.ProvinceAdapter.RowHolder;

/**
 * The city sheet's list: one row per city title; a tap hands the row's position to the callback.
 */
public final class CityAdapter extends RecyclerView.Adapter<RowHolder> {
    public final Function1<Integer, Unit> onItemClicked;
    /**
     * An immutable empty list until setCities, so the view shows no rows before then.
     */
    public List<City> items = Collections.emptyList();

    public CityAdapter(Function1<Integer, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public void setCities(List<City> cities) {
        items = cities;
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // The position is read when the tap happens, not when the row was bound, so a moved row
        // reports where it is now. It can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> onItemClicked.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
