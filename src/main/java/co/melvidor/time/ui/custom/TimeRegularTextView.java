/*
 * Text view that applies sansregular.ttf from the app assets as its typeface when built; setFont
 * reloads the asset on every call and throws if the file cannot be found.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeRegularTextView extends AppCompatTextView {
    public TimeRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public void setFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "sansregular.ttf");
        setTypeface(tf);
    }
}
