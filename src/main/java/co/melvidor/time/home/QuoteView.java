/*
 * Shows a quote with its author and reference in a block that folds to a fixed height and unfolds
 * to the text's measured height. updateQuote sets the content and measures the full height. When
 * the text is more than 30dp taller than the folded height, it applies a fade shader and shows the
 * more button. slide animates between the two heights and flips expanded, so shader, arrow and
 * height stay in step only when every toggle goes through slide.
 */
package co.melvidor.time.home;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import co.melvidor.time.R;
import co.melvidor.time.library.OnCustomEventListener;
import co.melvidor.time.library.Tools;
import co.melvidor.time.root.App;

public class QuoteView extends LinearLayoutCompat {
    TextView textViewQuoteText;
    TextView textViewQuoteIcon;
    TextView textViewQuoteAuthor;
    TextView textViewQuoteIconReference;
    ImageView imageMore;
    OnCustomEventListener mListener;
    public boolean expanded;
    /**
     * Folded height in pixels, read from the text view's layout height after inflation. It must be
     * a fixed size for the fold and the gradient ratio to work.
     */
    public int minQuoteHeight;
    /**
     * Full text height from getQuoteHeight, refreshed on every updateQuote and each time the more
     * button is tapped.
     */
    private int maxQuoteHeight;
    Context finalContext;
    /**
     * Width used both to measure the text and to place the gradient: a dimension resource on
     * tablets, the device width otherwise.
     */
    private int frameWidth;
    private float density;
    private boolean isTablet;

    public void setCustomEventListener(OnCustomEventListener eventListener) { this.mListener = eventListener; }

    public QuoteView(Context context) {
        super(context);
        init(context);
    }

    public QuoteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public QuoteView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        init(context);
    }

    private void init(Context context) {
        this.finalContext = context;
        this.expanded = false;

        inflate(context,R.layout.view_quote,this);
        // Converts dp to pixels; for example, the 30dp fold threshold becomes 60 pixels at density
        // 2.
        density = App.getContext().getResources().getDisplayMetrics().density;
        this.isTablet = getResources().getBoolean(R.bool.isTablet);

        this.textViewQuoteText = findViewById( R.id.textViewQuoteText );
        this.textViewQuoteIcon = findViewById( R.id.textViewQuoteIcon );
        this.textViewQuoteAuthor = findViewById( R.id.textViewQuoteAuthor );
        this.textViewQuoteIconReference = findViewById( R.id.textViewQuoteIconReference );
        this.imageMore = findViewById( R.id.imageMore );
        // Must run after inflate and findViewById, because it reads the inflated layout
        // parameters.
        minQuoteHeight = this.textViewQuoteText.getLayoutParams().height;

        if (this.isTablet)
            this.frameWidth = (int)getResources().getDimension(R.dimen.layoutHome);
        else
            this.frameWidth = Tools.GetDeviceWidth();


        this.textViewQuoteIcon.setText("\uE824");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.textViewQuoteIcon.setBackground(null);
        }

        this.textViewQuoteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener nothing happens; with one, an expanded quote is also folded
                // back after the event fires.
                if (mListener != null) {
                    mListener.onEvent();
                    if (expanded)
                        slide();
                }
            }
        });

        this.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxQuoteHeight = getQuoteHeight();
                slide();
            }
        });


        this.textViewQuoteIconReference.setLongClickable(true);
        this.textViewQuoteIconReference.setClickable(true);
    }

    public void updateQuote(String quoteText, String authorFullname, String url, String reference) {
        // Entities are decoded and whitespace trimmed before the text is parsed as HTML. On
        // Android N and later, compact mode separates block elements with single line breaks.
        quoteText = Tools.DecodeHtmlString(quoteText).trim();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.textViewQuoteText.setText(Html.fromHtml(quoteText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.textViewQuoteText.setText(Html.fromHtml(quoteText));
        }

        // When the author is empty, the author text and link are cleared and the reference icon is
        // hidden.
        if (!authorFullname.equals("")) {
            // authorFullname, url and reference must all be non-null, because equals is called on
            // each. An empty url leaves the author as plain text and removes any earlier click
            // listener.
            if (!url.equals("")) {
                textViewQuoteAuthor.setText(authorFullname);
                final String authorUrl = url;
                this.textViewQuoteAuthor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(authorUrl));
                        finalContext.startActivity(browserIntent);
                    }
                });
            } else {
                textViewQuoteAuthor.setText(authorFullname);
                this.textViewQuoteAuthor.setOnClickListener(null);
            }

            if (!reference.equals("")) {
                this.textViewQuoteIconReference.setVisibility(VISIBLE);
                final String quoteReference = reference;
                this.textViewQuoteIconReference.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is anchored to the top of the screen with its top 10 pixels
                        // below the icon's on-screen top edge, instead of at the default position.
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        Toast toast = Toast.makeText(finalContext, quoteReference, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + 10);
                        toast.show();
                    }
                });
            } else {
                this.textViewQuoteIconReference.setVisibility(GONE);
                this.textViewQuoteIconReference.setOnLongClickListener(null);
            }
        } else {
            textViewQuoteAuthor.setText("");
            this.textViewQuoteAuthor.setOnClickListener(null);
            this.textViewQuoteIconReference.setVisibility(GONE);
        }

        // Worked case at density 2: the threshold is 60. With minQuoteHeight 200 and a measured
        // 250, 260 ≥ 250, so the text fits: the shader is removed and the more button hidden. A
        // measured 300 would get the fade and the button.
        this.maxQuoteHeight = getQuoteHeight();
        Integer threshold = (int) (30 * density);
        if (threshold.intValue() + minQuoteHeight >= maxQuoteHeight) {
            textViewQuoteText.getPaint().setShader(null);
            imageMore.setVisibility(GONE);
        } else {
            textViewQuoteText.getPaint().setShader(getTextShader());
            imageMore.setVisibility(VISIBLE);
        }
    }

    public void slide() {
        // Collapsing restores the fade before shrinking; expanding removes it first, so the full
        // text draws in its normal paint while it grows.
        if (this.expanded) {
            textViewQuoteText.getPaint().setShader(getTextShader());
            slideView(textViewQuoteText, maxQuoteHeight, minQuoteHeight);
            Animation myAnim = AnimationUtils.loadAnimation(App.getContext(), R.anim.rotate_back);
            imageMore.startAnimation(myAnim);
        } else {
            textViewQuoteText.getPaint().setShader(null);
            slideView(textViewQuoteText, minQuoteHeight, maxQuoteHeight);
            Animation myAnim = AnimationUtils.loadAnimation(App.getContext(), R.anim.rotate);
            imageMore.startAnimation(myAnim);
        }

        // Flipped right after the animation starts, so expanded describes the state being animated
        // toward.
        expanded = !this.expanded;
    }

    public Shader getTextShader() {
        // The gradient runs from opaque black at the top to transparent at the folded height and
        // stays transparent below. With min 200 and max 400, the stop is 0.5, so the text fades
        // out by the fold line.
        float collapsedStop = ((float) this.minQuoteHeight) / ((float) this.maxQuoteHeight);
        return new LinearGradient(this.frameWidth / 2, 0.0f, this.frameWidth / 2, this.maxQuoteHeight, new int[]{Color.parseColor("#000000"), getResources().getColor(android.R.color.transparent), getResources().getColor(android.R.color.transparent)}, new float[]{0.0f, collapsedStop, 1.0f}, Shader.TileMode.CLAMP);
    }

    public void slideView(View view, int currentHeight, int newHeight) {
        // Animates the layout height over 500 ms, writing each value into the view's layout params
        // and requesting layout, so the parent resizes on every frame.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(currentHeight, newHeight).setDuration(500);
        slideAnimator.addUpdateListener(valueAnimator -> {
            Integer value = (Integer) valueAnimator.getAnimatedValue();
            view.getLayoutParams().height = value;
            view.requestLayout();
        });

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.play(slideAnimator);
        animationSet.start();
    }

    public int getQuoteHeight() {
        // 15dp converted to pixels, for example 45 at density 3; it is passed three times
        // alongside a zero, the quoteTextSize resource and frameWidth.
        int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        return Tools.GetHeight(getContext(), textViewQuoteText.getText().toString(), getResources().getInteger(R.integer.quoteTextSize),padding,padding,0,padding,true,5, this.frameWidth);
    }
}
