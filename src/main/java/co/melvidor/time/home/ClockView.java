/*
 * Draws an analog clock face with a digital readout beneath it, kept running by a timer that fires
 * once per second. The first onDraw only measures the view and sets up the sizes, the paint and
 * the timer. updateTime supplies the starting time as a Calendar, and each timer tick moves that
 * Calendar on by one second and asks for a redraw. Later draws paint the frame first (gradient
 * disc, numerals and ticks, centre dot, a glyph), then the hands and the digital text, all read
 * from the Calendar. The face fills a square of side width at the top, so the layout needs the
 * view to be taller than it is wide.
 */
package co.melvidor.time.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import co.melvidor.time.R;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("FieldCanBeLocal")
public class ClockView extends View {
    private int width = 0;
    private int height;
    private int padding = 0;
    private int fontSize = 0;
    /**
     * Base length that initClock scales by a factor for each element and by screen density. The
     * result sets how far short of the rim each hand and each ring of marks stops.
     */
    private int truncation = 20;
    private int hourHandTruncation = 0;
    private int minuteHandTruncation;
    private int secondTruncation;
    private int numbersTruncation;
    private int linesBetweenNumbersTruncation = 0;
    /**
     * A minute tick is this long, and an hour tick extends this far again past its inner end, so
     * hour ticks come out twice as long. It is in pixels and is not scaled by density.
     */
    private int linesBetweenNumbersLength = 8;
    private int linesBetweenNumbersStrokeWith = 5;
    private int radius = 0;
    private Paint paint;
    private boolean initialized;
    private int hour;
    private int minute;
    private int second;
    /**
     * Hour of day from 0 to 23, read from the calendar and used to choose AM or PM. The hour field
     * holds the same value with 12 subtracted after noon.
     */
    private int hourMilitary;
    private String numbers[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private Rect rect = new Rect();
    private float density;
    /**
     * Stays null until updateTime is first called; the timer and the drawing steps check it, so
     * nothing that depends on the time is drawn before then.
     */
    private Calendar calendar;
    private Timer timer;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Setup completes only once the view has been measured as taller than wide. Otherwise it
     * returns false and initialized stays unset, so the next onDraw tries again. Sizes are worked
     * out only here, so a later size change is not picked up until a detach clears initialized.
     */
    private Boolean initClock() {
        Boolean ready = false;
        height = getHeight();
        width = getWidth();

        if (width < height) {
            density = getContext().getResources().getDisplayMetrics().density;
            // The font size resource is in sp and is converted to pixels through the display
            // metrics, so it follows the user's text scale.
            final int textSize = (int) TypedValue
                    .applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            this.getResources().getInteger(R.integer.clockViewAnalogFontSize),
                            this.getResources().getDisplayMetrics());
            fontSize = textSize;
            radius = Math.min(height, width) / 2;

            // With density 2 these come to 108, 72, 40, 62 and 30 pixels. On a view 600 pixels
            // wide (radius 300) the hour, minute and second hands then reach 192, 228 and 260
            // pixels from the centre.
            hourHandTruncation = (int) (truncation * 2.7 * density);
            minuteHandTruncation = (int) (truncation * 1.8 * density);
            secondTruncation = (int) (truncation * 1 * density);
            numbersTruncation = (int) (truncation * 1.55 * density);
            linesBetweenNumbersTruncation = (int) (truncation * .75 * density);

            linesBetweenNumbersStrokeWith = getResources()
                    .getInteger(R.integer.clockViewNumbersStrokeWidth);

            paint = new Paint();
            initialized = true;
            ready = true;
            // Ticks that arrive before updateTime are skipped because calendar is still null. The
            // timer thread redraws with postInvalidate, not invalidate, because it runs off the UI
            // thread, and holds the view's lock while it moves the calendar. The timer starts once
            // per attach: detaching cancels it and clears initialized, so the next draw starts a
            // new one.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    synchronized (ClockView.this) {
                        if (calendar != null) {
                            calendar.add(Calendar.SECOND, 1);
                            ClockView.this.postInvalidate();
                        }
                    }

                }
            }, 0, 1000);
        }
        return ready;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
        initialized = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (initialized) {
                if (calendar != null) {
                    drawClockFrame(canvas);
                    drawClock(canvas);
                }
            }
            else
                initialized = initClock();
        } catch (Exception ex) {
            Log.d("Error", "An Error in drawing clock!");

        }
    }

    /**
     * The steps run in this order so that later elements sit on top of the disc. drawCenter does
     * not reset the paint, so it keeps the anti-aliasing and other settings left by
     * drawNumeralAndLinesBetween.
     */
    private void drawClockFrame(Canvas canvas) {
        drawCircle(canvas);
        drawNumeralAndLinesBetween(canvas, true, false);
        drawCenter(canvas);
        drawCarpeDiem(canvas);
    }

    /**
     * drawHands has to run first. It refreshes hour, minute, second and hourMilitary from the
     * calendar, and drawDigitalClock formats those same fields.
     */
    private void drawClock(Canvas canvas) {
        drawHands(canvas);
        drawDigitalClock(canvas);
    }

    /**
     * This method is synchronized on the view, and updateTime takes the same lock. The fields are
     * therefore read from a calendar that is not being replaced at that moment.
     */
    private synchronized void drawHands(Canvas canvas) {
        if (calendar != null) {
            hourMilitary = calendar.get(Calendar.HOUR_OF_DAY);
            hour = hourMilitary > 12 ?
                    hourMilitary - 12 : hourMilitary;
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);

            // A hand takes its position on a 0 to 60 scale. The hour is multiplied by 5 and
            // includes the part of the hour that has passed, so 3:30 gives (3 + 0.5) × 5 = 17.5.
            drawHand(canvas, (hour + (float) minute / 60.0f) * 5f,
                    getResources().getInteger(R.integer.clockViewHourStrokeWidth), R.color.clockHandHour,
                    hourHandTruncation);

            drawHand(canvas, minute,
                    getResources().getInteger(R.integer.clockViewMinuteStrokeWidth), R.color.clockHandMinute,
                    minuteHandTruncation);

            drawHand(canvas, second, getResources().getInteger(R.integer.clockViewSecondStrokeWidth),
                    R.color.clockHandSecond, secondTruncation);
        }
    }

    private void drawDigitalClock(Canvas canvas) {
        Integer _5px = (int) (5 * density);
        Integer _15px = (int) (15 * density);

        paint.reset();
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Text color
        paint.setColor(getResources().getColor(R.color.clockDigitalText));

        // Draw Border
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.clockDigitalBorder));
        paint.setStrokeWidth(0);
        paint.setAlpha(80);

        int margin = 5;
        // The translucent backing box covers the band below the face. It runs from width + 10 dp
        // (−5 dp + 15 dp) down to height − 10 dp, with a 5-pixel margin at each side.
        canvas.drawRoundRect(margin, width - _5px + _15px, width - margin,
                height + _5px - _15px, 10, 10, paint);

        if (calendar != null) {

            paint.reset();

            paint.setAntiAlias(true);

            // Text size
            paint.setTextSize(fontSize
                    + getResources().getInteger(R.integer.clockViewDigitalFontSize));
            Typeface tf = ResourcesCompat.getFont(getContext(), R.font.font_icon);
            paint.setTypeface(tf);

            paint.setFakeBoldText(true);

            paint.setColor(getResources().getColor(R.color.clockDigitalText));
            // Any field below 10 gets a leading zero, and an hourMilitary above 11 gives PM. For
            // 21:05:07 the text is "09 : 05 : 07  PM".
            String str = String
                    .format("%s : %s : %s  %s", hour < 10 ? "0" + hour : hour,
                            minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second
                                    : second, hourMilitary > 11 ? "PM" : "AM");

            paint.getTextBounds(str, 0, str.length(), rect);
            float textWidth = paint.measureText(str);
            float yPos;

            // center text widthwise
            Integer _xPos = (int) (((width) - textWidth) / 2);
            // place text in the space below the clock face
            Integer _yPos = width + ((height - width + _15px) / 2);

            yPos = _yPos;

            // Draw Text
            canvas.drawText(str, _xPos, yPos, paint);

        }
    }

    private void drawCenter(Canvas canvas) {
        // Draw Circle
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.clockCenterCircle));
        canvas.drawCircle(width / 2, width / 2, getResources().getInteger(R.integer.clockViewCenterCircle), paint);
    }

    public void drawCarpeDiem(Canvas canvas) {
        paint.reset();

        paint.setAntiAlias(true);

        // Draw Text
        paint.setTextSize(fontSize + getResources().getInteger(R.integer.clockCarpeDiemFontSize));
        paint.setColor(getResources().getColor(R.color.calendarArrow));
        Typeface tf = ResourcesCompat.getFont(getContext(), R.font.font_icon);
        paint.setTypeface(tf);

        paint.setColor(getResources().getColor(R.color.clockDigitalText));
        String str = "";
        str += ((char) 0xe830);
        paint.getTextBounds(str, 0, str.length(), rect);
        float textWidth = paint.measureText(str);
        float yPos;

        // center text widthwise
        Integer _xPos = (int) (((width) - textWidth) / 2);
        Integer _yPos = (width / 2) + (10) + ((height - width) / 2);

        yPos = _yPos;

        // Draw Text
        canvas.drawText(str, _xPos, yPos, paint);
    }

    /**
     * Numerals are drawn first, then 60 tick marks, each placed by angle around the centre
     * (width/2, width/2). Angle 0 points right, and angles grow clockwise because canvas y grows
     * downward. For example, hour 3 gives angle 0 and hour 12 gives 3π/2, which points straight
     * up.
     */
    private void drawNumeralAndLinesBetween(Canvas canvas, Boolean showNumbers, Boolean showQuarterNumbers) {
        paint.reset();

        paint.setAntiAlias(true);

        // Draw Text
        paint.setTextSize(fontSize);
        paint.setColor(getResources().getColor(R.color.clockNumbers));
        Typeface tf = ResourcesCompat.getFont(getContext(), R.font.font_icon);
        paint.setTypeface(tf);

        paint.setFakeBoldText(true);

        // Draw Text
        if (showNumbers | showQuarterNumbers) {
            for (int number = 0; number < numbers.length; number++) {
                int hourNumber = number + 1;
                paint.getTextBounds(numbers[number], 0, numbers[number].length(), rect);
                double angle = Math.PI / 6 * (hourNumber - 3);
                int x = (int) (width / 2 + Math.cos(angle)
                        * (radius - numbersTruncation) - rect.width() / 2);
                int y = (int) (width / 2 + Math.sin(angle)
                        * (radius - numbersTruncation) + rect.height() / 2);
                if (showNumbers | (showQuarterNumbers && (hourNumber % 3 == 0))) {
                    canvas.drawText(numbers[number], x, y, paint);
                }
            }
        }

        // Draw Dashes
        Integer dashLength = radius - linesBetweenNumbersTruncation;
        Integer dashTruncation = linesBetweenNumbersLength;
        Integer startPointDashTruncation = dashLength + dashTruncation;
        for (int tick = 0; tick < 60; tick++) {
            double angle = Math.PI * tick / 30 - Math.PI / 2;
            paint.setStrokeWidth(tick % 5 == 0 ? linesBetweenNumbersStrokeWith : 1);
            Integer endPointDashTruncation = tick % 5 == 0 ? dashLength
                    - dashTruncation : dashLength;
            canvas.drawLine((float) (width / 2 + Math.cos(angle) * startPointDashTruncation),
                    (float) (width / 2 + Math.sin(angle) * startPointDashTruncation),
                    (float) (width / 2 + Math.cos(angle) * endPointDashTruncation),
                    (float) (width / 2 + Math.sin(angle) * endPointDashTruncation), paint);
        }
    }

    /**
     * The width parameter is the stroke width and hides the view's width field, so the centre is
     * read through this.width. Each hand is one line from a short tail behind the centre,
     * clockViewHandsBehindLineFactor pixels long, out to radius − truncation. A loc of 15 gives
     * angle 0, which points right.
     */
    private void drawHand(Canvas canvas, double loc, int width, int color, int truncation) {
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(color));
        double angle = Math.PI * loc / 30 - Math.PI / 2;
        Integer handRadius = radius - truncation;
        canvas.drawLine(
                (float) (this.width
                        / 2 - Math.cos(angle) * getResources().getInteger(R.integer.clockViewHandsBehindLineFactor)),
                (float) (this.width
                        / 2 - Math.sin(angle) * getResources().getInteger(R.integer.clockViewHandsBehindLineFactor)),
                (float) (this.width / 2 + Math.cos(angle) * handRadius),
                (float) (this.width / 2 + Math.sin(angle) * handRadius), paint);
    }

    /**
     * On API levels above M the face is filled with a radial gradient. The colour and stop arrays
     * must stay the same length, nine each, or RadialGradient rejects them. On older versions the
     * disc is drawn in transparent colour, so no background shows.
     */
    private void drawCircle(Canvas canvas) {
        paint.reset();
        paint.setStrokeWidth(1);
        int[] gradColors = new int[]{
                getResources().getColor(R.color.clockCircleCenter),
                getResources().getColor(R.color.clockCircle),
                getResources().getColor(R.color.clockCircle),
                getResources().getColor(R.color.clockCircle),
                getResources().getColor(R.color.clockCircleFade),
                getResources().getColor(R.color.clockCircle),
                getResources().getColor(R.color.clockCircle),
                getResources().getColor(R.color.clockCircleFade),
                getResources().getColor(android.R.color.transparent)
        };
        float[] stops = new float[]{
                0.0f, .4f, .405f, .43f, .435f , .6f, .85f, .9f, 1f};
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.clockCircle));

            RadialGradient gradient = new RadialGradient(width / 2, width / 2, radius + padding,
                    gradColors, stops, Shader.TileMode.MIRROR);
            paint.setShader(gradient);
        } else {
            paint.setColor(getResources().getColor(android.R.color.transparent));

        }
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, width / 2, radius + padding, paint);
    }

    /**
     * Replaces the calendar with a new one set to the current instant, then overwrites year,
     * month, day, hour, minute and second with the given values. The timer then counts on from
     * these. Fields not set here, such as milliseconds, keep the current time's values. Because
     * the method is synchronized, drawHands never reads the calendar while it is being swapped.
     */
    public synchronized void updateTime(Integer year,
                                        Integer month,
                                        Integer dayOfMonth,
                                        Integer hour,
                                        Integer minute,
                                        Integer second) {
        if (hour > 12) {
            hourMilitary = hour;
            this.hour = hour - 12;
        } else {
            hourMilitary = hour;
            this.hour = hour;
        }
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.set(Calendar.SECOND, this.second);
    }

}
