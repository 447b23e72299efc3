/*
 * Draws an analog clock face: a theme-coloured ring, an icon-font glyph, twelve numerals, sixty
 * ticks, hands taken from the public calendar field, and a centre dot. Sizes, offsets, theme and
 * the Paint are captured on the first onDraw, when the view has been laid out. They are not
 * recomputed after that. Each section resets the one shared Paint before styling it, and drawHand
 * draws with that same Paint. Every draw ends by scheduling the next one a second later, so the
 * face redraws once a second.
 */
package co.melvidor.time.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import co.melvidor.time.R;

import java.util.Calendar;

import prefs.AppPreferences;

import androidx.core.content.res.ResourcesCompat;
import z.Layouts;

public class TimeAnalogNew extends View {


    public final Context context;
    /**
     * Set from outside the view; the hands are drawn only while it is non-null, and it is read
     * again on each frame.
     */
    public Calendar calendar;
    /**
     * Guards the one-time setup in onDraw; after it becomes true, later size or theme changes are
     * not picked up.
     */
    public boolean initialized;
    public Paint paint;
    public float height;
    public float width;
    public float radius;
    public int numbersOffset;
    public int tickOffset = 0;
    public float centerX;
    public float centerY;
    public float dotRadius;
    public float density;
    public int numbersStrokeWidth = 5;
    public int hourHandOffset = 0;
    public int minuteHandOffset;
    public int secondHandOffset;
    public String theme;
    public int analogFontSize;

    public TimeAnalogNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Deferred to the first draw because getWidth and getHeight return 0 before layout.
        if (!initialized) {
            height = getHeight();
            width = getWidth();
            analogFontSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    getResources().getInteger(R.integer.clockViewAnalogFontSize),
                    getResources().getDisplayMetrics());

            density = getContext().getResources().getDisplayMetrics().density;
            numbersStrokeWidth = getResources().getInteger(R.integer.clockViewNumbersStrokeWidth);
            theme = AppPreferences.of(context).getString("theme", "SystemDefault");

            // Offsets are multiples of 20 dp scaled by density. At density 2 they give hour 108,
            // minute 72, second 40, numbers 62 and ticks 30 pixels.
            hourHandOffset = (int) (2.7 * 20 * density);
            minuteHandOffset = (int) (1.8 * 20 * density);
            secondHandOffset = (int) (20 * density);
            numbersOffset = (int) (1.55 * 20 * density);
            tickOffset = (int) (20 * 0.75 * density);
            centerX = width / 2.0f;
            centerY = height / 2.0f;
            // Half the smaller side minus 50 px; for example, a 600 x 800 view gives 250.
            radius = (Math.min(height, width) / 2.0f) - 50;
            dotRadius = density * 5;
            paint = new Paint();
            numbersOffset = (int) (1.55 * 20 * density);
            tickOffset = (int) (20 * 0.75 * density);
            initialized = true;
        }

        paint.reset();
        int themeIndex;
        // Switching on hashCode and then checking equals maps SPRING to 0, SUMMER to 1 and AUTUMN
        // to 2. A hash match with unequal text falls through the later checks to -1.
        switch (theme.hashCode()) {
            case 1941980694:
                if (theme.equals("AUTUMN")) {
                    themeIndex = 2;
                    break;
                }
            case -1842350579:
                if (theme.equals("SPRING")) {
                    themeIndex = 0;
                    break;
                }
            case -1837878353:
                if (theme.equals("SUMMER")) {
                    themeIndex = 1;
                    break;
                }
            default:
                themeIndex = -1;
        }
        // Index 0 gives #81CE66, 1 gives #A196DA, 2 gives #E38A3F, and any other value gives
        // #1E7DFF. For example, "SUMMER" gives 1 and so #A196DA.
        paint.setColor(Color.parseColor(
                themeIndex != 0 ? themeIndex != 1 ? themeIndex != 2 ? "#1E7DFF" : "#E38A3F" : "#A196DA" : "#81CE66")
        );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerY, radius, paint);

        Rect rect = new Rect();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(
                analogFontSize + getResources().getInteger(R.integer.clockCarpeDiemFontSize)
        );
        paint.setColor(getResources().getColor(R.color.calendarArrow));
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_icon);

        paint.setTypeface(typeface);
        // White is used for the DARK theme, or for SystemDefault while the system is in night
        // mode. Any other theme uses clockDigitalText.
        if (theme != null) {
            if (!theme.equals("SystemDefault")
                    || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                if (!theme.equals("DARK")) {
                    paint.setColor(getResources().getColor(R.color.clockDigitalText));
                } else {
                    paint.setColor(getResources().getColor(R.color.white));
                }
            } else {
                paint.setColor(getResources().getColor(R.color.white));
            }
        }
        paint.getTextBounds("\ue830", 0, 1, rect);
        float carpeWidth = paint.measureText("\ue830");
        // The glyph is centred horizontally using its measured width. Its baseline comes from
        // Layouts.baseline, given the height, the width, 2.0 and an offset of 60 dp plus half the
        // width.
        canvas.drawText("\ue830", (width - carpeWidth) / 2, Layouts.baseline(height, width, 2.0f, (density * 60) + (width / 2)), paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(analogFontSize);
        if (theme != null) {
            if (!theme.equals("SystemDefault")
                    || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                if (!theme.equals("DARK")) {
                    paint.setColor(getResources().getColor(R.color.clockNumbers));
                } else {
                    paint.setColor(getResources().getColor(R.color.white));
                }
            } else {
                paint.setColor(getResources().getColor(R.color.white));
            }
        }

        Rect textBounds = new Rect();

        Typeface plain = Typeface.createFromAsset(getResources().getAssets(), "sansregular.ttf");
        String[] numbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        paint.setTypeface(plain);
        for (int index = 0; index < 12; index++) {
            int hour = index + 1;
            paint.getTextBounds(numbers[index], 0, numbers[index].length(), textBounds);
            // Each hour is 30 degrees from the one before, and hour 3 sits at angle 0, on the
            // right. Because y grows downward, hour 12 gives 9 * PI / 6 = 3PI/2, which has sin -1
            // and so lands at the top.
            double angle = ((double) (hour - 3)) * (Math.PI / 6);
            // Both coordinates are measured from width / 2, as are the ticks and hands. Half the
            // text width is subtracted and half its height added, so the numeral is centred on its
            // point.
            int x = (int) (((radius - numbersOffset) * Math.cos(angle)) + ((float) (width / 2)) - (textBounds.width() / 2));
            int y = (int) (((radius - numbersOffset) * Math.sin(angle)) + ((float) (width / 2)) + (textBounds.height() / 2));
            canvas.drawText(numbers[index], x, y, paint);
        }

        // At density 2 with radius 250, minute ticks run from radius 232 in to 220. Every fifth
        // tick also reaches 12 px further in, to 208, and uses numbersStrokeWidth.
        float innerTickRadius = radius - tickOffset;
        float tickLength = 12;
        float outerTickRadius = innerTickRadius + tickLength;
        for (int tick = 0; tick < 60; tick++) {
            // Each tick is 6 degrees on from the one before, and the minus PI / 2 puts tick 0 at
            // the top.
            double tickRotation = ((((double) tick) * Math.PI) / 30.0d) - Math.PI / 2;
            paint.setStrokeWidth(tick % 5 == 0 ? numbersStrokeWidth : 1.0f);
            float tickRadiusInner = tick % 5 == 0 ? innerTickRadius - tickLength : innerTickRadius;
            canvas.drawLine((float) ((((double) (width / 2)) + (outerTickRadius * Math.cos(tickRotation))) + 0), (float) (((double) (width / 2)) + (outerTickRadius * Math.sin(tickRotation))), (float) (((double) (width / 2)) + (tickRadiusInner * Math.cos(tickRotation))), (float) (((double) (width / 2)) + (tickRadiusInner * Math.sin(tickRotation))), paint);
        }

        if (calendar != null) {
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            // Hour 12 stays 12 and hour 0 stays 0; at 60 units and at 0 units the hand points the
            // same way.
            if (hours > 12) {
                hours -= 12;
            }
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);

            if (theme != null) {
                if (!theme.equals("SystemDefault")
                        || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                    if (!theme.equals("DARK")) {
                        // The hour position is on the same 60-unit scale as minutes: 15:30 gives 5
                        // * (3 + 0.5) = 17.5, which is 105 degrees clockwise from the top.
                        drawHand(canvas, 5.0f * (((1.0f * ((float) minutes)) / 60.0f) + ((float) hours)), getResources().getInteger(R.integer.clockViewHourStrokeWidth), R.color.clockHandHour, hourHandOffset);
                        drawHand(canvas, (double) minutes, getResources().getInteger(R.integer.clockViewMinuteStrokeWidth), R.color.clockHandMinute, minuteHandOffset);
                    } else {
                        drawHand(canvas, 5.0f * (((1.0f * ((float) minutes)) / 60.0f) + ((float) hours)), getResources().getInteger(R.integer.clockViewHourStrokeWidth), R.color.white, hourHandOffset);
                        drawHand(canvas, (double) minutes, getResources().getInteger(R.integer.clockViewMinuteStrokeWidth), R.color.white, minuteHandOffset);
                    }
                } else {
                    drawHand(canvas, 5.0f * (((1.0f * ((float) minutes)) / 60.0f) + ((float) hours)), getResources().getInteger(R.integer.clockViewHourStrokeWidth), R.color.white, hourHandOffset);
                    drawHand(canvas, (double) minutes, getResources().getInteger(R.integer.clockViewMinuteStrokeWidth), R.color.white, minuteHandOffset);
                }
            }

            // The second hand ignores the theme, always uses clockHandSecond, and is drawn last so
            // it lies over the other hands.
            drawHand(canvas, (double) seconds, getResources().getInteger(R.integer.clockViewSecondStrokeWidth), R.color.clockHandSecond, secondHandOffset);
        }

        paint.reset();

        // The same mapping as above, so the centre dot gets the ring's colour.
        switch (theme.hashCode()) {
            case 1941980694:
                if (theme.equals("AUTUMN")) {
                    themeIndex = 2;
                    break;
                }
            case -1842350579:
                if (theme.equals("SPRING")) {
                    themeIndex = 0;
                    break;
                }
            case -1837878353:

                if (theme.equals("SUMMER")) {
                    themeIndex = 1;
                    break;
                }
            default:
                themeIndex = -1;
        }
        paint.setColor(Color.parseColor(
                themeIndex != 0 ? themeIndex != 1 ? themeIndex != 2 ? "#1E7DFF" : "#E38A3F" : "#A196DA" : "#81CE66"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        canvas.drawCircle(centerX, centerY, dotRadius, paint);
        // Queues the next redraw in 1000 ms; every draw queues the one after it, and that chain is
        // what makes the clock tick.
        postInvalidateDelayed(1000);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    public final void drawHand(Canvas canvas, double position, int strokeWidth, int color, int offset) {
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(color));
        double angle = ((position * Math.PI) / 30.0d) - Math.PI / 2;
        float handRadius = radius - offset;
        canvas.drawLine(
                (float) ((width / 2) - (Math.cos(angle) * getResources().getInteger(R.integer.clockViewHandsBehindLineFactor))), (float) ((width / 2) - (Math.sin(angle) * getResources().getInteger(R.integer.clockViewHandsBehindLineFactor))),
                (float) (((double) (width / 2)) + (handRadius * Math.cos(angle))),
                (float) (((double) (width / 2)) + (handRadius * Math.sin(angle))),
                paint
        );
    }
}
