/*
 * An AppCompatTextView that applies the sansmedium.ttf asset font when inflated with attributes.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeMediumTextView extends AppCompatTextView {

    public TimeMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFont(context);
    }

    public void setFont(Context context  )
    {
        // A new Typeface is created from assets on each call to setFont.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "sansmedium.ttf");

        setTypeface(tf);
    }


}
