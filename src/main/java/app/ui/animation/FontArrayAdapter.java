/*
 * Adapter for a spinner that draws every row in a typeface loaded from the app assets. Text is 14
 * sp in the closed spinner and 12 sp in the open dropdown list.
 */
package app.ui.animation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * This customs an array adapter
 * in order to set a custom ttf font
 * style for the items in spinner(dropdown).
 */
public class FontArrayAdapter extends ArrayAdapter<String> {

    public Typeface typeface;

    public FontArrayAdapter(Context context, int textViewResourceId,
                            String[] objects) {

        super(context, textViewResourceId, objects);

        // Loaded once when the adapter is built and reused for every row view it returns.
        this.typeface = Typeface.createFromAsset( getContext().getAssets(), "sansregular.ttf" );
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        // The cast only works when the layout given as textViewResourceId is itself a TextView,
        // which is what ArrayAdapter expects from this constructor.
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTypeface(typeface);
        v.setTextSize(12);
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(typeface);
        v.setTextSize(14);

        return v;
    }
}
