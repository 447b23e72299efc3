/*
 * Draws a row of equally weighted icon views with an orange rounded bar under the selected one.
 * setNavMenu builds the views and leaves placing the bar to a layout listener, because widths are
 * unknown until layout. Taps reach onItemClick, which starts a ValueAnimator whose listeners move
 * the bar through applyOffset, and it navigates at once. Destination changes from the
 * NavController come back through selectItem, which snaps the bar only while no slide is running.
 */
package co.melvidor.time.ui.custom;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import co.melvidor.time.R;
import app.ui.animation.AnimatingResetListener;
import app.ui.animation.BottomNavItemView;
import app.ui.animation.BottomNavMenuItem;
import app.ui.animation.BottomNavSlideListener;
import app.ui.animation.InitialLayoutListener;
import app.ui.animation.ItemResetListener;
import app.ui.animation.NavItemClickListener;
import app.ui.animation.SelectionResetListener;
import co.melvidor.time.ui.NavigationDestinationListener;

/**
 * The app's bottom bar: one icon per menu item and a cursor under the selected one that slides to
 * the item tapped, which then navigates to that item's destination.
 */
public class TimeBottomNavigationView extends LinearLayout {
    /**
     * A slide lasts 300 ms, and FADE_DURATION is passed on to the slide listener.
     */
    private static final long SLIDE_DURATION = 300L;
    private static final long FADE_DURATION = 80L;

    public BottomNavMenuItem[] items = new BottomNavMenuItem[0];
    public BottomNavItemView[] bottomNavItemViews = new BottomNavItemView[0];
    public int selectedIndex;
    public int selectedItemPosition;
    public int initiallySelectedItemIndex;
    public boolean isAnimating;
    /**
     * Built with ofInt(0, 0) so the field is not null before the first tap.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(0, 0);
    /**
     * Stays 0 until positionCursor first runs, and selectItem and onItemClick both depend on it.
     */
    public int itemWidth;
    public float cursorCenterX;
    public float currentIconCenterX;
    public float currentTitleCenterY;
    private int cursorLeft;
    private NavController navController;
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A ViewGroup skips onDraw by default, so without this the bar would never be painted.
        setWillNotDraw(false);
        cursorPaint.setColor(ContextCompat.getColor(context, android.R.color.holo_orange_dark));
    }

    public void setNavMenu(BottomNavMenuItem[] menuItems, int activeIndex) {
        // Clears the old item views so a second call does not stack icons.
        removeAllViews();
        items = menuItems;
        bottomNavItemViews = new BottomNavItemView[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            BottomNavItemView itemView = new BottomNavItemView(getContext(), null, 0, 4);
            itemView.setMenuIcon(ContextCompat.getDrawable(getContext(), menuItems[i].icon));
            itemView.setOnClickListener(new NavItemClickListener(this, i));
            // Width 0 with weight 1 splits the bar evenly; with 4 items on a 1080 px bar, each
            // gets 270 px.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            bottomNavItemViews[i] = itemView;
        }
        selectedIndex = activeIndex;
        selectedItemPosition = activeIndex;
        initiallySelectedItemIndex = activeIndex;
        addOnLayoutChangeListener(new InitialLayoutListener(this, activeIndex));
    }

    public void setupWithNavController(NavController navController) {
        this.navController = navController;
        navController.addOnDestinationChangedListener(new NavigationDestinationListener(this));
    }

    public void onItemClick(int index) {
        // Taps on the current item or during a slide are dropped, so two animators never overlap
        // and a repeat tap does not navigate again.
        if (index == selectedIndex || isAnimating) {
            return;
        }
        // Example: with itemWidth 270, moving from index 1 to 3 gives startOffset 270 and
        // endOffset 810. OFFSET runs from 0 to 540 and CENTER_X from the current center to 945,
        // with total 540.
        int startOffset = selectedIndex * itemWidth;
        int endOffset = index * itemWidth;
        animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("OFFSET", 0, endOffset - startOffset),
                PropertyValuesHolder.ofFloat("CENTER_X", cursorCenterX, endOffset + itemWidth / 2f));
        long total = (long) Math.abs(index - selectedIndex) * itemWidth;
        animator.addUpdateListener(new BottomNavSlideListener(animator, this, startOffset, total,
                Math.max(itemWidth, 1), index > selectedIndex, index, FADE_DURATION, 1));
        animator.addListener(new AnimatingResetListener(this));
        animator.addListener(new ItemResetListener(this));
        animator.addListener(new SelectionResetListener(this));
        animator.setDuration(SLIDE_DURATION);
        isAnimating = true;
        animator.start();
        // Navigation starts with the animation, not after it. Single-top avoids a duplicate entry,
        // and popping to home non-inclusively keeps home under the new destination.
        if (navController != null) {
            navController.navigate(items[index].destinationId, null,
                    new NavOptions.Builder().setLaunchSingleTop(true)
                            .setPopUpTo(R.id.homeFragment, false).build());
        }
    }

    public void selectItem(int index) {
        selectedIndex = index;
        selectedItemPosition = index;
        for (int i = 0; i < bottomNavItemViews.length; i++) {
            // The selected icon is fully opaque and the others are at half.
            bottomNavItemViews[i].setAlpha(i == index ? 1f : 0.5f);
        }
        // During a slide the animator moves the bar, and with itemWidth 0 nothing is laid out yet,
        // so both cases skip the snap.
        if (!isAnimating && itemWidth > 0) {
            cursorCenterX = index * itemWidth + itemWidth / 2f;
            positionCursor(index * itemWidth, itemWidth);
        }
    }

    /**
     * offset is the animated OFFSET value, added to the slide's start position.
     */
    public void applyOffset(int offset, int startOffset) {
        positionCursor(startOffset + offset, itemWidth);
    }

    public void positionCursor(int start, int width) {
        cursorLeft = start;
        // This also overwrites itemWidth, so a different width here changes the offsets of later
        // taps.
        itemWidth = width;
        currentIconCenterX = start + width / 2f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Example: a height of 140 gives a thickness of 10, so the bar spans y 120 to 130 with
        // corner radius 10, across the middle half of the item.
        float thickness = height / 14f;
        canvas.drawRoundRect(cursorLeft + itemWidth / 4f, height - thickness * 2, cursorLeft + itemWidth * 3 / 4f,
                height - thickness, thickness, thickness, cursorPaint);
    }
}
