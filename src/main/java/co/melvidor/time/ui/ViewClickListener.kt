/*
 * Handles clicks for three screens with one OnClickListener. Each constructor stores its target
 * together with a kind number, and onClick casts the target back according to that kind. For
 * MainActivity it closes the navigation drawer. For ReligousFragment it opens a map at the stored
 * coordinates. For SettingFragment it shows or hides the theme container with a height animation
 * and a fade, using the fragment's themeExpanded flag so that clicks alternate between collapse
 * and expand.
 */
package co.melvidor.time.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import androidx.core.view.GravityCompat
import co.melvidor.time.ui.activity.MainActivity
import co.melvidor.time.ui.fragment.ReligousFragment
import co.melvidor.time.ui.fragment.SettingFragment
import java.util.Locale
import app.ui.bridge.CollapseAnimation
import app.ui.bridge.ExpandAnimation
import app.ui.bridge.HideOnAnimationEndListener
import prefs.AppPreferences

// Shared click listener; kind selects the behaviour for the screen it was created for
class ViewClickListener : View.OnClickListener {

    val kind: Int
    val target: Any

    constructor(activity: MainActivity) {
        kind = 0
        target = activity
    }

    constructor(fragment: ReligousFragment) {
        kind = 1
        target = fragment
    }

    constructor(fragment: SettingFragment) {
        kind = 2
        target = fragment
    }

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val activity = target as MainActivity
                // GravityCompat.START is the left or right edge depending on layout direction.
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            1 -> {
                val fragment = target as ReligousFragment
                val lat = AppPreferences["latitude", 35.7]!!
                val lon = AppPreferences["longitude", 51.4167]!!
                // Locale.US keeps a dot as the decimal separator, so 35.7 and 51.4167 come out as
                // geo:35.700000,51.416700 whatever the device locale is.
                val uri = String.format(Locale.US, "geo:%f,%f", lat, lon)

                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // The fragment's host activity launches whichever app handles the geo URI.
                fragment.requireActivity().startActivity(mapIntent)
            }

            else -> {
                val fragment = target as SettingFragment

                // themeExpanded means this listener expanded the theme container; the click then
                // collapses it and returns without expanding.
                if (fragment.themeExpanded) {
                    if (fragment.binding.containerTheme.visibility != View.GONE) {
                        fragment.themeExpanded = false
                        val anim: Animation = CollapseAnimation(
                            fragment.binding.containerTheme,
                            fragment.binding.containerTheme.measuredHeight
                        )
                        fragment.binding.arrowTheme.animate()
                            .rotation(0f)
                            .start()

                        // The duration in milliseconds equals the height in dp; for example, 480
                        // px at density 3 gives 160 ms.
                        val duration = (fragment.binding.containerTheme.measuredHeight / fragment.binding.containerTheme.context.resources.displayMetrics.density).toLong()
                        // Alpha is set to 1 first so the fade always starts from fully opaque.
                        fragment.binding.containerTheme.alpha = 1f
                        fragment.binding.containerTheme.animate()
                            .alpha(0f)
                            .setDuration(duration)
                            .setListener(HideOnAnimationEndListener(fragment.binding.containerTheme))
                        anim.duration = duration
                        fragment.binding.containerTheme.startAnimation(anim)

                    }
                    return
                }

                // Expands only when the container is not VISIBLE, so a click on a visible
                // container with the flag false does nothing.
                if (fragment.binding.containerTheme.visibility != View.VISIBLE) {

                    fragment.themeExpanded = true
                    fragment.binding.arrowTheme.animate()
                        .rotation(180f)
                        .start()

                    val v = fragment.binding.containerTheme
                    // Measures at the parent's exact width with unbounded height to find the full
                    // height the content needs before it is shown.
                    v.measure(
                        View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val targetHeight = v.measuredHeight

                    // start from a height of 1 before expanding
                    v.layoutParams.height = 1
                    v.visibility = View.VISIBLE

                    // duration scales with the height in dp
                    val durationMs = (targetHeight / v.context.resources.displayMetrics.density).toLong()

                    // fade in
                    v.alpha = 0f
                    v.visibility = View.VISIBLE
                    v.animate()
                        .alpha(1f)
                        .setDuration(durationMs)
                        .setListener(null)

                    // expand the height
                    val anim = ExpandAnimation(v, targetHeight)
                    anim.duration = durationMs
                    v.startAnimation(anim)
                }

            }
        }
    }
}
