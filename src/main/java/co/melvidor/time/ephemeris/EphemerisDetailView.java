/*
 * Holds six EphemerisDetailRowView rows, one for each time shown: morning, noon and night azan,
 * sunrise, sunset and midnight. init inflates view_ephemeris_detail into this view and looks up
 * each row by id. updateEphemerisDetail then fills all six rows at once, each with a glyph, a
 * label from string resources and the caller's time text.
 */
package co.melvidor.time.ephemeris;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import co.melvidor.time.R;

public class EphemerisDetailView extends LinearLayoutCompat {

    /**
     * Cached once in init, so each update reads the six labels without fetching Resources again.
     */
    private Resources resources;
    EphemerisDetailRowView rowAzanMorning;
    EphemerisDetailRowView rowSunrise;
    EphemerisDetailRowView rowAzanNoon;
    EphemerisDetailRowView rowSunset;
    EphemerisDetailRowView rowAzanNight;
    EphemerisDetailRowView rowMidNight;

    public EphemerisDetailView(Context context) {
        super(context);
        init(context);
    }


    public EphemerisDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EphemerisDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {

        // getContext() returns the context passed to the constructor through super, so this
        // matches the context used for inflating.
        resources = getContext().getResources();

        inflate(context, R.layout.view_ephemeris_detail, this);

        rowAzanMorning = findViewById(R.id.rowAzanMorning);
        rowSunrise = findViewById(R.id.rowSunrise);
        rowAzanNoon = findViewById(R.id.rowAzanNoon);
        rowSunset = findViewById(R.id.rowSunset);
        rowAzanNight = findViewById(R.id.rowAzanNight);
        rowMidNight = findViewById(R.id.rowMidNight);
    }

    public void updateEphemerisDetail(String azanMorning, String sunrise, String azanNoon, String sunset,
                                      String azanNight, String midNight) {

        // Set Ephemeris Rows Values (icons are icon-font glyphs)
        rowAzanMorning.updateDetail("\ue826", resources.getString(R.string.azan_morning), azanMorning);
        // The time strings are matched to rows only by parameter position, so swapping two
        // arguments at a call site puts a time under the wrong label.
        rowSunrise.updateDetail("\ue828", resources.getString(R.string.sunrise), sunrise);
        rowAzanNoon.updateDetail("\ue826", resources.getString(R.string.azan_noon), azanNoon);
        rowSunset.updateDetail("\ue829", resources.getString(R.string.sunset), sunset);
        rowAzanNight.updateDetail("\ue826", resources.getString(R.string.azan_night), azanNight);
        rowMidNight.updateDetail("\ue827", resources.getString(R.string.midnight), midNight);
    }
}
