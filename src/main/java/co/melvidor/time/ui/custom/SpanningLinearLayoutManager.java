/*
 * A LinearLayoutManager that never scrolls and gives each child an equal share of the padded width
 * when horizontal, or of the padded height when vertical. It does this by passing every
 * LayoutParams it generates through applySpanSize.
 */
package co.melvidor.time.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

public final class SpanningLinearLayoutManager extends LinearLayoutManager {

    // Sizes each item so that all items share the available space evenly
    public final RecyclerView.LayoutParams applySpanSize(RecyclerView.LayoutParams layoutParams) {
        if (this.getOrientation() == HORIZONTAL) {
            // Example: width 1000, left and right padding 20 each, 4 items gives 960 / 4 = 240 per
            // item. The division is done in double and rounded to the nearest int.
            layoutParams.width = MathKt.roundToInt(((double) (this.getWidth() - getPaddingRight() - getPaddingLeft())) / ((double) this.getItemCount()));
        } else if (this.getOrientation() == VERTICAL) {
            layoutParams.height = MathKt.roundToInt(((double) (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom())) / ((double) this.getItemCount()));
        }

        return layoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return this.applySpanSize(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Neither direction scrolls, so items are expected to fit the visible area.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * Accepting every LayoutParams means RecyclerView keeps a child's existing params instead of
     * regenerating them, so only params created by the generate methods get resized.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return this.applySpanSize(super.generateLayoutParams(lp));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return this.applySpanSize(new RecyclerView.LayoutParams(c, attrs));
    }

    /**
     * The only constructor takes the attribute set and style arguments, matching the signature
     * used when a layout manager is named in XML.
     */
    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
