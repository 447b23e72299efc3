package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that sets the sansbold.ttf asset as its typeface when constructed; only the
 * XML-inflation constructor exists.
 */
public class TimeNumBoldTextView extends AppCompatTextView {
    public TimeNumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    /**
     * Loads the font again on every call; Typeface.createFromAsset throws if sansbold.ttf is
     * missing from assets.
     */
    public void setFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "sansbold.ttf");
        setTypeface(tf);
    }
}
