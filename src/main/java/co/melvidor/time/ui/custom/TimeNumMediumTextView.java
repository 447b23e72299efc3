/*
 * Text view that sets sansnummedium.ttf from the app assets as its typeface in its constructor;
 * every setFont call reads the asset again and throws when the file is absent.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeNumMediumTextView extends AppCompatTextView {
    public TimeNumMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public void setFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "sansnummedium.ttf");
        setTypeface(tf);
    }
}
