/*
 * Fills a RecyclerView from a Boxes response. setBoxes swaps in the whole list and asks the view
 * to rebind every row. onCreateViewHolder inflates one data-bound row. onBindViewHolder fills the
 * row's two text views from the Data at that position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BookItemBaseBinding;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.boxes.Boxes;
import co.melvidor.time.data.models.remote.boxes.Data;

/**
 * Lists the entries of a boxes answer (books or about): each row shows the title and the body,
 * which the server sends as HTML.
 */
public final class BoxesAdapter extends RecyclerView.Adapter<BoxesAdapter.BoxViewHolder> {
    public final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setBoxes is first called.
     */
    public List<Data> boxes = new ArrayList<>();

    public BoxesAdapter(Context context) {
        this.context = context;
    }

    public void setBoxes(Boxes boxes) {
        // The list from getData is kept as it is, not copied, and later changes to it reach the
        // screen only on the next notify.
        this.boxes = boxes.getData();
        notifyDataSetChanged();
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        BookItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.boxes_item_layout, parent, false);
        return new BoxViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BoxViewHolder holder, int position) {
        Data box = boxes.get(position);
        holder.binding.titleBook.setText(box.getTitle());
        // Compact mode separates block elements with single line breaks instead of blank lines.
        holder.binding.bodyBook.setText(HtmlCompat.fromHtml(box.getBody(), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    public static final class BoxViewHolder extends RecyclerView.ViewHolder {
        public final BookItemBaseBinding binding;

        public BoxViewHolder(BookItemBaseBinding binding) {
            // The binding's root becomes itemView, and the binding is kept so bind can reach
            // titleBook and bodyBook without lookups.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
