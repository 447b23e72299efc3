/*
 * Backs a RecyclerView with the list held in provinces. getItemCount sizes the list,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills each row's
 * title and wires its tap to onItemClicked. provinces must be assigned before rows are bound;
 * while it is null the adapter reports zero rows.
 */
package location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.Provinces;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The province sheet's list: one row per province title; a tap hands the row's position to the
 * callback.
 */
public final class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.RowHolder> {
    public final Function1<Integer, Unit> onItemClicked;
    public Provinces provinces;

    public ProvinceAdapter(Function1<Integer, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Reads by position, so provinces must hold at least position + 1 entries, which
        // getItemCount keeps true.
        holder.title.setText(provinces.getData().get(position).getTitle());
        // The position is read when the row is tapped, not captured at bind time, so a row that
        // has moved since binding still reports where it now sits.
        holder.itemView.setOnClickListener(v -> onItemClicked.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.getData().size();
    }

    /** One row: the title text of R.layout.location_item_layout. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.location_title);
        }
    }
}
