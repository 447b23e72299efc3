/*
 * An AppCompatTextView that swaps its typeface for the sansdemi.ttf asset font as soon as it is
 * constructed, whether built in code or inflated from XML.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeDemiTextView extends AppCompatTextView {


    public TimeDemiTextView(Context context) {
        // The one-argument constructor passes null attributes, so no XML styling applies before
        // the font is set.
        super(context, null);

        setFont( context);
    }

    public TimeDemiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFont(context);
    }

    public void setFont(Context context  )
    {
        // The font is loaded from assets on every call, and a new Typeface is created each time.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "sansdemi.ttf");

        setTypeface(tf);
    }
}
