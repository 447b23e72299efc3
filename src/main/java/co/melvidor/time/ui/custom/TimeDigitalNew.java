/*
 * A custom view that draws a clock string centred across its width in a bold asset font, then
 * schedules its own redraw one second later. The first draw caches the width, font size, density,
 * theme and 24-hour preference from AppPreferences, and later draws reuse them. The time shown
 * comes from the public calendar field, which callers must assign. While it is null, only the next
 * redraw is scheduled. The text colour depends on the theme preference and, for "SystemDefault",
 * on the system night mode.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import co.melvidor.time.R;

import java.util.Calendar;

import prefs.AppPreferences;

public class TimeDigitalNew extends View {
    public final Context context;
    public Calendar         calendar;
    public Paint            paint;
    public boolean          initialized;
    public int              fontSize;
    public String theme;
    public boolean use24HourFormat;
    public float density;
    public float viewWidth;

    public TimeDigitalNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Width and preferences are read only once, so later resizes or preference changes are not
        // seen by this instance.
        if (!initialized) {


            // 1. Get the dimensions of the view:
            viewWidth             = getWidth();
            // 2. Set the font size:
            fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.clockViewAnalogFontSize), getResources().getDisplayMetrics());
            density = getContext().getResources().getDisplayMetrics().density;
            paint = new Paint();

            theme = AppPreferences.getPreferences(context).getString("theme", "SystemDefault");

            use24HourFormat = AppPreferences.getPreferences(context).getBoolean("preferences_24_digital_clock", true);

            initialized = true;
        }


        paint.reset();
        paint.setColor(getResources().getColor(android.R.color.transparent));
        paint.setStrokeWidth(0);
        // draw time
        if (calendar != null) {

            paint.reset();
            paint.setAntiAlias(true);


            // The size is the sp-to-pixel value of clockViewAnalogFontSize plus the raw
            // clockViewDigitalFontSize integer.
            paint.setTextSize(fontSize + getResources().getInteger(R.integer.clockViewDigitalFontSize));

            // Custom Font
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "sansnummedium.ttf");
            paint.setTypeface(tf);

            paint.setFakeBoldText(true);
            Rect rect = new Rect();
            if(theme!=null){

                // "SystemDefault" follows the system night mode
                if(theme.equals("SystemDefault") && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
                    // White is used for "DARK", or for "SystemDefault" in night mode. Any other
                    // value, including "SystemDefault" in day mode, uses clockDigitalText.
                    paint.setColor(getResources().getColor(R.color.white));
                }else if(theme.equals("DARK")){
                    paint.setColor(getResources().getColor(R.color.white));
                }else{
                    paint.setColor(getResources().getColor(R.color.clockDigitalText));
                }


            }

            int   second  = calendar.get(Calendar.SECOND);
            int   minute  = calendar.get(Calendar.MINUTE);
            int   hour24  = calendar.get(Calendar.HOUR_OF_DAY);
            int   hour    = hour24;
            // Only hours above 12 are reduced, so 13 gives 1, 12 stays 12 and 0 stays 0.
            if(hour > 12)
                hour = hour - 12;

            // Hours 12 to 23 take the first label and hours 0 to 11 take the second.
            String period  = hour24 > 11 ? "بعدازظهر" : "صبح";

            String TIME = "";
            if(this.use24HourFormat) {
                // Single-digit values get a leading "0", so minute 5 prints as "05", while 42
                // passes through %s unchanged.
                TIME = String.format("%s : %s : %s ",
                        hour24 < 10 ? "0" + hour24 : hour24,
                        minute < 10 ? "0" + minute : minute,
                        second < 10 ? "0" + second : second
                );
            }else{
                // The fields here run seconds, minutes, hour, then the period label.
                TIME = String.format("%s : %s : %s  %s",
                        second < 10 ? "0" + second : second,
                        minute < 10 ? "0" + minute : minute,
                        hour < 10   ? "0" + hour   : hour,
                        period
                );
            }



            paint.getTextBounds(TIME, 0, TIME.length(), rect);
            float width  = paint.measureText(TIME);
            // The cast applies before the division, so the halving is integer division. For
            // example, width 301 and text 100 give 201 / 2 = 100.
            float startX = (int) (viewWidth - width) / 2;
            // The baseline sits 15 dp from the top, which is 30 px at density 2.
            canvas.drawText(TIME, startX, 15 * density, paint);
        }

        // This runs on every draw, keeping a once-per-second redraw loop alive even when calendar
        // is null.
        postInvalidateDelayed(1000);
    }
}
