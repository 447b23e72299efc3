/*
 * Shows one ephemeris row as three TextViews: an icon, a label and a value, all taken from the
 * inflated view_ephemeris_detail_row layout.
 */
package co.melvidor.time.ephemeris;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import co.melvidor.time.R;

public class EphemerisDetailRowView extends LinearLayoutCompat {

    TextView textViewEphemerisIcon;
    TextView textViewEphemerisIconTitle;
    TextView textViewEphemerisTitle;

    public EphemerisDetailRowView(Context context) {
        super(context);
        init(context);
    }


    public EphemerisDetailRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EphemerisDetailRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the three fields are set no matter how the view is created.
     * inflate attaches the layout to this view before findViewById searches it.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_ephemeris_detail_row, this);

        textViewEphemerisIcon = findViewById(R.id.textViewEphemerisIcon);
        textViewEphemerisIconTitle = findViewById(R.id.textViewEphemerisIconTitle);
        textViewEphemerisTitle = findViewById(R.id.textViewEphemerisTitle);
    }

    public void updateDetail(String icon, String iconTitle, String title) {

        // Only the icon view is checked; when it is missing the call does nothing at all.
        if (textViewEphemerisIcon != null) {
            textViewEphemerisIcon.setText(icon);
            textViewEphemerisIconTitle.setText(iconTitle);
            textViewEphemerisTitle.setText(title);
        }
    }
}
