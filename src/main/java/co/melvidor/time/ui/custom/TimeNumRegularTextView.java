/*
 * Text view that takes sansnumregular.otf from the app assets as its typeface on construction;
 * each setFont call reloads the file, and a missing asset makes it throw.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeNumRegularTextView extends AppCompatTextView {

    public TimeNumRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public void setFont(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "sansnumregular.otf");
        setTypeface(tf);
    }
}
