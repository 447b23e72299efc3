/*
 * Text view that applies sansnumdemi.ttf from the app assets as its typeface when constructed;
 * each setFont call loads the asset anew and throws if the file is missing.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeNumDemiTextView extends AppCompatTextView {
    public TimeNumDemiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public void setFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "sansnumdemi.ttf");
        setTypeface(tf);
    }
}
