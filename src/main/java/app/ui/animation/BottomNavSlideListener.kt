/*
 * Moves the bottom navigation view through a slide on each animation frame, from the selected item
 * toward the item at centerIndex. Every update passes the animator's OFFSET and CENTER_X values to
 * the view. It then uses the animated fraction to work out which item the slide is passing and
 * starts that item's animations. Items whose animationStarted flag is already set are not started
 * again.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import co.melvidor.time.ui.custom.TimeBottomNavigationView
import kotlin.math.abs

class BottomNavSlideListener(
    val valueAnimator: ValueAnimator,
    val navView: TimeBottomNavigationView,
    val startOffset: Int,
    val total: Long,
    val itemFull: Long,
    val isLeftToRight: Boolean,
    val centerIndex: Int,
    val stagger: Long,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // offset update
        navView.applyOffset(
            valueAnimator.getAnimatedValue("OFFSET") as Int,
            startOffset
        )
        navView.invalidate()

        // Update icon center X
        navView.currentIconCenterX = valueAnimator.getAnimatedValue("CENTER_X") as Float

        // calculate how many items we crossed
        val visualTraveled = animation.animatedFraction * total + itemFull
        // Example: with total 300, itemFull 100 and fraction 0.5, visualTraveled is 250 and
        // crossed is 2. At fraction 0 crossed is already 1, so the first hover item is the
        // neighbour of the selected one.
        val crossed = (visualTraveled / itemFull).toInt()

        // Determine active index
        val hoverIndex =
            if (isLeftToRight) {
                // selectedIndex is read again on every frame, so hoverIndex is always measured
                // from whatever the selection is at that moment.
                navView.selectedIndex + crossed
            } else {
                navView.selectedIndex - crossed
            }

        // Past the target: nothing to do
        if (
            (isLeftToRight && hoverIndex > centerIndex) ||
            (!isLeftToRight && hoverIndex < centerIndex)
        ) {
            return
        }

        if (hoverIndex == centerIndex) {
            // animate the target item
            val dest = navView.bottomNavItemViews[centerIndex]
            if (!dest.animationStarted) {
                val fadeOut = dest.createFadeOutAnimator(stagger)
                fadeOut.interpolator = DecelerateInterpolator()
                fadeOut.start()
            }

            // slide-in previously selected only for MODE 1
            if (mode == 1) {
                val oldSelected = navView.bottomNavItemViews[navView.selectedIndex]
                if (!oldSelected.animationStarted) {
                    val slideIn = oldSelected.createSlideInAnimator(total)
                    slideIn.interpolator = DecelerateInterpolator()
                    slideIn.start()
                }
            }
        } else {
            // intermediate icons: handle prevItem (old active) and hover item
            val prevIndex = navView.selectedIndex

            // If hoverIndex is adjacent to prevIndex — treat as previous-selected move
            if (abs(hoverIndex - prevIndex) == 1) {
                val prevItem = navView.bottomNavItemViews[prevIndex]
                if (!prevItem.animationStarted) {
                    val slideIn = prevItem.createSlideInAnimator(total)
                    slideIn.interpolator = DecelerateInterpolator()
                    slideIn.start()
                }
            }

            // Start the hover item animation
            val hoverItem = navView.bottomNavItemViews[hoverIndex]
            // playSwitchAnimation runs on each frame that lands on this hover item, and this
            // listener does not check animationStarted first.
            hoverItem.playSwitchAnimation(total, stagger)
        }
    }
}
