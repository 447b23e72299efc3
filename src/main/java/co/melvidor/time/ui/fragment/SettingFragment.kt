/*
 * Builds the settings screen: it restores the saved theme, clock and notification choices and the
 * chosen province and city, then writes each later change back to AppPreferences. Layout widgets
 * come from the data-bound view made in onCreateView. The listeners are attached only after the
 * restored values are set, so restoring the screen stores nothing and does not recreate the
 * activity. Choosing a theme stores its key and recreates the activity. Choosing a city in
 * showCities stores its coordinates and returns to the home destination, and collapseView and
 * expandView animate the digital clock sub panel in and out.
 */
package co.melvidor.time.ui.fragment

import adapters.CityAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.bridge.SettingFragmentBase
import co.melvidor.time.R
import co.melvidor.time.data.models.remote.locations.City
import co.melvidor.time.viewmodels.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SelectorSheetBinding as SettingBottomSheetBinding
import app.databinding.SettingFragmentNewBinding
import viewmodel.ActionsViewModel as ProvinceClickListener
import app.viewmodel.ConnectionState as RefreshClickListener
import co.melvidor.time.ui.StateObserver
import co.melvidor.time.ui.ViewClickListener
import prefs.AppPreferences
import theme.ThemeOption
import utils.NetworkHelper as ConnectivityChecker
import app.ui.SystemHelpers.showToast

class SettingFragment : SettingFragmentBase() , ProvinceClickListener,
    RefreshClickListener {
    lateinit var binding: SettingFragmentNewBinding
    /**
     * Nullable so onDestroyView can drop the sheet bindings; any use after the view is destroyed
     * meets null.
     */
    @JvmField var dialogBinding: SettingBottomSheetBinding? = null
    @JvmField var cityBinding: SettingBottomSheetBinding? = null
    lateinit var provinceBottomSheet: BottomSheetDialog
    lateinit var cityBottomSheet: BottomSheetDialog
    var themeExpanded = false
    /**
     * Lazy because requireContext() only works while the fragment is attached; the checker is
     * built on first use in onRetryClick.
     */
    private val connectivityChecker: ConnectivityChecker by lazy {
        ConnectivityChecker(requireContext())
    }

    /**
     * Scoped to the host activity, so every fragment in that activity that uses activityViewModels
     * gets this same instance.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Requires cityBinding to be set first, since it is dereferenced with !!; after onDestroyView
     * it is null and this call throws.
     */
    @SuppressLint("SetTextI18n")
    fun showCities(cities: List<City>) {

        // The adapter reports only a position, which indexes the same cities list given here; a
        // position outside that list throws.
        val cityAdapter = CityAdapter { position: Int ->
            val selectedCity = cities[position]
            val cityName = selectedCity.title
            val latitude = selectedCity.latitude
            val longitude = selectedCity.longitude
            val id = selectedCity.id
            binding!!.cityName.text = cityName
            // The four keys are written together, so the stored id, name and coordinates always
            // describe the one city picked last.
            AppPreferences.put("city_id", id)
            AppPreferences.put("city", cityName)
            AppPreferences.put("latitude", latitude)
            AppPreferences.put("longitude", longitude)
            // The posted callback is never removed, so it acts only while the fragment is still
            // added; a screen left or rotated in the meantime stays where it is.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                cityBottomSheet.dismiss()
                findNavController().navigate(R.id.homeFragment)
                Log.e("THEME_CLICKED", "1")
            }, 500) // Delay in milliseconds
        }
        cityAdapter.setCities(cities)
        cityBinding!!.recyclerView.setHasFixedSize(true)
        cityBinding!!.recyclerView.adapter = cityAdapter
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.setting_fragment_new, container, false
        )
        binding!!.setLifecycleOwner(this)
        // The fragment is passed as both layout variables, so the layout's bound handlers call
        // into this class.
        binding!!.setSettings(this)
        binding!!.setState(this)

        val currentTheme = AppPreferences.getPreferences(requireActivity()).getString(
            "theme", null
        )

        val powerManager = ContextCompat.getSystemService(requireActivity(), PowerManager::class.java)


        // A missing or unknown stored key falls back to SYSTEM_DEFAULT; for example, a null
        // "theme" gives SYSTEM_DEFAULT here.
        val themeOption = ThemeOption.entries.find { it.key == currentTheme } ?: ThemeOption.SYSTEM_DEFAULT
        // Battery saver affects only what is shown: with no explicit theme and power save on, the
        // Dark radio is checked, but nothing is written to preferences.
        val finalThemeOption = if (themeOption != ThemeOption.SYSTEM_DEFAULT) themeOption else {
            // Check if BatterySaver enabled
            if (powerManager?.isPowerSaveMode == true) ThemeOption.DARK else ThemeOption.SYSTEM_DEFAULT
        }

        // The branches match literal key strings, so an option whose key matches none of them
        // leaves the label and every radio unchanged.
        when (finalThemeOption.key) {
            "SystemDefault" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_default)
                binding!!.radioSystemDefault.isChecked = true
            }
            "WINTER" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_blue)
                binding!!.radioWinter.isChecked = true
            }
            "SPRING" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_green)
                binding!!.radioSpring.isChecked = true
            }
            "SUMMER" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_purple)
                binding!!.radioSummer.isChecked = true
            }
            "AUTUMN" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_orange)
                binding!!.radioAutumn.isChecked = true
            }
            "DARK" -> {
                binding!!.themeName.text = resources.getString(R.string.theme_dark)
                binding!!.radioDark.isChecked = true
                // One state spec, enabled, mapped to white, so the Dark radio button is tinted
                // white when it is enabled.
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
                val colors = intArrayOf(Color.WHITE)
                val colorStateList = ColorStateList(states, colors)
                binding!!.radioDark.buttonTintList = colorStateList
            }
        }

        // Both clock switches default to on and notifications to off when no value has been saved
        // yet.
        binding!!.switchDigitalClock.isChecked =
            AppPreferences.getPreferences(requireActivity()).getBoolean(
                "preferences_digital_clock", true)
        binding!!.switch24Hour.isChecked =
            AppPreferences.getPreferences(requireActivity()).getBoolean(
                "preferences_24_digital_clock", true)
        binding!!.switchNotification.isChecked =
            AppPreferences.getPreferences(requireActivity()).getBoolean(
                "preferences_notification", false
            )

        // Uses the same default (true) as the switch above, so the panel's state and the switch
        // always agree on first launch.
        if (AppPreferences.getPreferences(requireActivity()).getBoolean(
                "preferences_digital_clock", true)
        ) expandView(binding!!.subParentClockDigital) else collapseView(binding!!.subParentClockDigital)

        binding!!.switch24Hour.setOnCheckedChangeListener { buttonView, isChecked ->
            context?.let {
                AppPreferences.getPreferences(it).edit()
                .putBoolean("preferences_24_digital_clock", isChecked)
                .apply()
                Log.e("THEME_CLICKED", "2")
            }
        }
        // Turning the digital clock on or off also sets switch24Hour to the same value, which
        // fires that switch's listener and stores "preferences_24_digital_clock" as well.
        binding!!.switchDigitalClock.setOnCheckedChangeListener { buttonView, isChecked ->
            context?.let { AppPreferences.getPreferences(it).edit()
                .putBoolean("preferences_digital_clock", isChecked)
                .apply()
            }
                // Runs even when context is null, so the UI follows the switch although nothing is
                // saved.
                binding!!.switch24Hour.isChecked = isChecked

                if (isChecked) {
                    expandView(binding!!.subParentClockDigital)
                } else {
                    collapseView(binding!!.subParentClockDigital)
                }
                Log.e("THEME_CLICKED", isChecked.toString())

        }
        binding!!.switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            context?.let {
                AppPreferences.getPreferences(it).edit()
                    .putBoolean("preferences_notification", isChecked)
                    .apply()
            }
            Log.e("THEME_CLICKED", "4")
        }
        // Radio listeners act only on isChecked true; the matching uncheck events are ignored, so
        // each theme choice causes one write and one recreate.
        binding!!.radioSystemDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    // The key is stored before recreate(), so the recreated activity and this
                    // fragment's onCreateView read the new theme.
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.SYSTEM_DEFAULT.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "5")
            }
        }
        binding!!.radioWinter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.WINTER.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "6")
            }
        }
        binding!!.radioSpring.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.SPRING.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "7")
            }
        }
        binding!!.radioSummer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.SUMMER.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "8")
            }
        }
        binding!!.radioAutumn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.AUTUMN.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "9")
            }
        }
        binding!!.radioDark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                context?.let {
                    AppPreferences.getPreferences(it).edit().putString("theme", ThemeOption.DARK.key).apply()
                    requireActivity().recreate()
                }

                Log.e("THEME_CLICKED", "10")
            }
        }
           // Stored names are shown when present, otherwise the default names from resources.
           binding!!.provinceName.text = AppPreferences.getString("province",resources.getString(R.string.default_province_name))
           binding!!.cityName.text = AppPreferences.getString("city",resources.getString(R.string.default_city_name))
        binding!!.parentTheme.setOnClickListener(
           ViewClickListener(this)
       )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bottom sheet bindings along with the fragment's view; showCities needs
        // cityBinding set again before it can run.
        cityBinding = null
        dialogBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fetch starts first and the observer is attached afterwards, tied to
        // viewLifecycleOwner so it is removed when the view is destroyed.
        mainViewModel.fetchProvince()
        mainViewModel.provincesResult.observe(
            viewLifecycleOwner, StateObserver(this)
        )
    }

    override fun onProvinceClick(view: View) {
        // Any exception thrown while showing the sheet is caught and dropped, so a failed show
        // leaves the screen unchanged.
        try {
            provinceBottomSheet.show()
        }catch (e:Exception){}
    }

    override fun onRetryClick(view: View) {
        // When connected, the disconnect layout is hidden and the view model is reset; otherwise
        // the layout stays visible and a toast explains why. The safe call skips both when visible
        // is null.
        if (connectivityChecker.isConnected()) {
            binding!!.disconnectLayout.visible?.set(false)
            mainViewModel.resetModel()

        } else {
            binding!!.disconnectLayout.visible?.set(true)
            showToast(requireContext().getString(R.string.no_internet_connection), requireContext())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        AppPreferences.getPreferences(requireActivity()).getString(
            "theme", null
        )
    }

   /**
    * Shrinks the view's height to zero while fading it out, then sets it GONE; a view that is
    * already GONE is left alone.
    */
   fun collapseView(v: View) {
        if (v.visibility == View.GONE) return
        val initH = v.measuredHeight
        val anim: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float, t: Transformation
            ) {
                // At the last frame only visibility changes, so layoutParams.height keeps its last
                // animated value; expandView measures again before reuse.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    val lp = v.layoutParams
                    // Height falls linearly with time: for initH 200 px at interpolatedTime 0.25,
                    // the height is 200 - 50 = 150 px.
                    lp.height = initH - (initH * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is 1 ms per dp of height, truncated: 301 px at density 2.0 gives 150.5, so 150
        // ms.
        val dur = (initH / v.context.resources.displayMetrics.density).toLong()
        v.alpha = 1.0f
        // The fade runs in parallel with the height animation for the same duration; its listener
        // also hides the view at the end.
        v.animate().alpha(0.0f).setDuration(dur).setListener(HideAnimatorListener(v))
        anim.duration = dur
        v.startAnimation(anim)
    }

   /**
    * Grows the view from almost nothing to its natural height while fading it in; a view that is
    * already VISIBLE is left alone.
    */
   fun expandView(v: View) {
        if (v.visibility == View.VISIBLE) return
        // Measures at the parent's current width with no height limit, so initH is the height the
        // content wants at that width; the parent must be a View.
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthMeasureSpec, heightMeasureSpec)
        val initH = v.measuredHeight

        // Starts at 1 px, so the view takes up almost no space before the first frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val dur = (initH / v.context.resources.displayMetrics.density).toLong()
        v.alpha = 0f
        v.visibility = View.VISIBLE
        // Clearing the listener matters because View.animate() returns the same animator for each
        // view: the HideAnimatorListener left by collapseView would otherwise set this view GONE
        // when the fade ends.
        v.animate().alpha(1f).setDuration(dur).setListener(null)
        val anim = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float, t: Transformation
            ) {
                val h =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (initH * interpolatedTime).toInt()
                v.layoutParams.height = h
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        anim.duration = dur
        v.startAnimation(anim)
    }

    /**
     * Ends a collapse fade by hiding the view and restoring alpha to 1, so the view isn't left
     * fully transparent once it is shown again.
     */
    private class HideAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.alpha = 1.0f
        }
    }

}
