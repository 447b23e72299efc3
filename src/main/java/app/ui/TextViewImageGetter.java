/*
 * Supplies images for HTML-parsed text in a TextView. getDrawable returns a placeholder drawable
 * at once and posts a task built from the view, the source and that placeholder onto the view's UI
 * thread. When a drawable reaches the placeholder through its callbacks, applyDrawable scales it
 * by the density factor, fits it to the view's measured width when needed, and re-sets the text so
 * the view lays out again. The view is held weakly, so each step re-reads it and does nothing once
 * it is gone.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewImageGetter implements Html.ImageGetter {
    public final boolean allowEnlarge;
    /**
     * Weak, so the getter does not keep the view from being collected; every use must handle null.
     */
    public final WeakReference<TextView> textViewRef;
    /**
     * Factor applied to intrinsic image sizes: 1 unless automatic scaling took the display
     * density.
     */
    public float scale;
    /**
     * Optional; told each image source before the placeholder is made.
     */
    public final ImageSourceListener listener;

    public interface ImageSourceListener {
        void onImageSource(String imageSource);
    }

    public TextViewImageGetter(
            TextView textView,
            boolean allowEnlarge,
            boolean automaticallyScaleImageRatio,
            ImageSourceListener listener,
            int defaultsMask
    ) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Set bits in defaultsMask replace the boolean arguments with false.
        boolean enlarge = (defaultsMask & 2) != 0 ? false : allowEnlarge;
        // Bit 4 belongs to autoScale. E.g. mask 6 clears both flags, mask 2 clears only
        // allowEnlarge, and mask 0 keeps both arguments.
        boolean autoScale = (defaultsMask & 4) != 0 ? false : automaticallyScaleImageRatio;
        this.allowEnlarge = enlarge;
        this.listener = listener;
        textViewRef = new WeakReference<>(textView);
        // 1f means no scale.
        scale = 1f;

        if (autoScale) {
            TextView textView_ = textViewRef.get();
            if (textView_ != null) {
                // E.g. density 2.0 on an xhdpi screen makes a 100-pixel-wide image lay out 200
                // wide.
                scale = textView_.getResources().getDisplayMetrics().density;
            }
        }
    }

    @Override
    public Drawable getDrawable(final String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "source");

        if (listener != null) {
            // The listener hears the source even when the view is already gone and nothing will
            // load.
            listener.onImageSource(imageUrl);
        }
        ImageTargetDrawable targetDrawable = new ImageTargetDrawable();
        final TextView textView = textViewRef.get();
        if (textView != null) {
            // Call the update from the UI Thread
            textView.post(new androidx.emoji2.text.e_2(textView, imageUrl, targetDrawable));
        }
        // Returned at once; the real image is applied into this object later, and from then on it
        // draws that image.
        return targetDrawable;
    }

    /**
     * Placeholder that also receives load callbacks. It draws the drawable it was last given and
     * nothing before that.
     */
    public final class ImageTargetDrawable extends BitmapDrawable implements m3.c_2 {
        public Drawable drawable;

        public ImageTargetDrawable() {
            // The 1x1 ARGB_8888 bitmap only satisfies the BitmapDrawable constructor. If the view
            // is already gone, null resources are passed.
            super(textViewRef.get() == null ? null : textViewRef.get().getResources(),
                    Bitmap.createBitmap(
                            1,
                            1,
                            Bitmap.Config.ARGB_8888
                    ));
        }

        @Override
        public final void e(Object obj, n3.b_2 transition) {
            // The delivered object must be a Bitmap. Wrapping it with the view's resources gives
            // it that screen's density.
            Bitmap bitmap = (Bitmap) obj;
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            TextView textView = textViewRef.get();
            // A view collected before the image arrived gets nothing.
            if (textView == null) return;
            applyDrawable(new BitmapDrawable(textView.getResources(), bitmap));
        }

        @Override
        public void a(Drawable drawable) {
            // A null drawable is ignored, so any image applied earlier stays; d and h follow the
            // same rule.
            if (drawable != null) {
                applyDrawable(drawable);
            }
        }

        @Override
        public void b(m3.b_2 callback) {
        }

        /**
         * Answers the size request with Integer.MIN_VALUE for both width and height.
         */
        @Override
        public final void c(m3.b_2 callback) {
            ((l3.h_2) callback).q(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        @Override
        public final void d(Drawable drawable) {
            if (drawable != null) {
                applyDrawable(drawable);
            }
        }

        @Override
        public final void f() {
        }

        /**
         * No request is kept: this returns null and i discards the one it is handed.
         */
        @Override
        public final l3.c_2 g() {
            return null;
        }

        @Override
        public final void h(Drawable drawable) {
            if (drawable != null) {
                applyDrawable(drawable);
            }
        }

        @Override
        public final void i(l3.c_2 request) {
        }

        /**
         * Stores the drawable for draw before checking the view, then sizes both it and this
         * placeholder. E.g. with scale 2, a 150x100 image becomes 300x200. In a 600-wide view
         * without enlarging it stays 300x200. With allowEnlarge, or in a 240-wide view, the width
         * becomes the view width and the height is 200 * 240 / 300 = 160.
         */
        public final void applyDrawable(Drawable newDrawable) {
            drawable = newDrawable;
            int multipliedWidth = (int) (newDrawable.getIntrinsicWidth() * scale);
            int multipliedHeight = (int) (newDrawable.getIntrinsicHeight() * scale);

            TextView measuredView = textViewRef.get();
            if (measuredView == null) return;
            // Before the first layout pass the measured width is 0, so an image of positive width
            // takes the fit branch and gets bounds 0x0.
            int textViewWidth = measuredView.getMeasuredWidth();

            // If image is smaller than TextView and not enlarging
            if (multipliedWidth <= textViewWidth && !allowEnlarge) {
                newDrawable.setBounds(0, 0, multipliedWidth, multipliedHeight);
                setBounds(0, 0, multipliedWidth, multipliedHeight);
                // If image is wider than the TextView or enlarging, fit it to the TextView width
            } else {
                int computedHeight = (multipliedHeight * textViewWidth) / multipliedWidth;
                newDrawable.setBounds(0, 0, textViewWidth, computedHeight);
                setBounds(0, 0, textViewWidth, computedHeight);
            }

            // Set the text again so the TextView picks up the new bounds
            TextView textView = textViewRef.get();
            if (textView != null) {
                textView.setText(textView.getText());
            }
        }
        @Override
        public void draw(Canvas canvas) {
            // Draws only the applied drawable, never the 1x1 base bitmap; before one is applied
            // nothing is drawn.
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            if(drawable != null){
                drawable.draw(canvas);
            }
        }

        @Override
        public void j() {
        }

        @Override
        public void k() {
        }
    }
}
