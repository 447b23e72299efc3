/*
 * Moves the navigation view's title vertically while an animation runs: on each frame it copies
 * the animator's CENTER_Y float into currentTitleCenterY and asks for a redraw.
 */
package app.ui.animation

import android.animation.ValueAnimator
import co.melvidor.time.ui.custom.TimeBottomNavigationView

class BottomNavTitleListener(
    val navView: TimeBottomNavigationView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // every kind updates the title center the same way
        navView.currentTitleCenterY = animation.getAnimatedValue("CENTER_Y") as Float
        navView.invalidate()
    }
}
