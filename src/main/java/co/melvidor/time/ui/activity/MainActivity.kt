/*
 * Main screen of the app: picks and applies a theme before the activity is created, inflates the
 * layout, and wires the toolbar, navigation drawer and bottom navigation to a single
 * NavController. The selected bottom tab is saved in the instance state and restored on the next
 * creation. While the activity exists, it listens for preference changes. A theme change restarts
 * the activity, and a notification-setting change cancels a posted notification. The view model's
 * state is passed to an observer scoped to this activity's lifecycle.
 */
package co.melvidor.time.ui.activity

import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import co.melvidor.time.ui.ViewClickListener as BackClickListener
import co.melvidor.time.ui.NavigationDestinationListener
import co.melvidor.time.ui.StateObserver
import app.ui.animation.BottomNavMenuItem
import co.melvidor.time.R
import co.melvidor.time.services.ApplicationService
import co.melvidor.time.ui.custom.TimeBottomNavigationView
import co.melvidor.time.viewmodels.MainViewModel
import com.google.android.material.color.DynamicColors
import app.databinding.ActivityMainBinding
import theme.ThemeSetting
import prefs.AppPreferences

class MainActivity : AttachableActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Resolved on first access only. It is null if no fragment is registered under main_nav_host
     * or that fragment is not a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment? by lazy {
        val navFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
        navFragment as? NavHostFragment
    }

    /**
     * Stays null until onCreate reads the preference. Only an explicit false stops the service.
     */
    var notificationEnabled: Boolean? = null
    lateinit var binding: ActivityMainBinding

    private val viewModel: MainViewModel by viewModels()
    private lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Set in onCreate from the stored "theme" value. It stays null when nothing has been stored
     * yet, which onSharedPreferenceChanged uses to skip needless restarts.
     */
    private var themePreference: String? = null

    /**
     * An open drawer takes the back press first, so the activity is finished or navigated back
     * only when the drawer is closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a saved state the home tab (third item) is active
        val activeIndex = if (savedInstanceState == null) 2 else savedInstanceState.getInt("activeIndex")

        // The theme has to be set before super.onCreate and setContentView, otherwise the inflated
        // views would not use it.
        val themeSetting = ThemeSetting.load(this)

        // An explicit choice uses its own style resource. The system default uses dynamic colours
        // where available, else a fixed light or dark style.
        if (themeSetting != ThemeSetting.SYSTEM_DEFAULT) {
            setTheme(themeSetting.themeRes)
        } else {
            val isDarkMode = ThemeSetting.isDarkMode(this)
            if (ThemeSetting.isDynamicAvailable()) {
                setTheme(if (isDarkMode) R.style.DynamicDarkTheme else R.style.DynamicLightTheme)
                DynamicColors.applyIfAvailable(this)
            } else {
                setDefaultTheme(isDarkMode)
            }
        }

        super.onCreate(savedInstanceState)

        window?.apply {
            val params = attributes
            attributes = params
            statusBarColor = Color.TRANSPARENT
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.coLogo.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin is 30 dp converted to pixels: at density 2.75 this gives 82 px.
            layoutParams.setMargins(0, 0, 0, (resources.displayMetrics.density * 30).toInt())
            setLayoutParams(layoutParams)
        }

        // The listener is registered on every onCreate, including after the theme restart, and
        // unregistered in onDestroy.
        AppPreferences.prefs(this).registerOnSharedPreferenceChangeListener(this)

        // This needs the content view to be set already, because the nav host is looked up inside
        // the inflated layout.
        navController = findNavController(R.id.main_nav_host)

        // homeFragment is the only top-level destination, so the toolbar shows the drawer icon
        // there and an up arrow everywhere else.
        appBarConfiguration = AppBarConfiguration(setOf(
            R.id.homeFragment),
            binding.drawerLayout
        )
        setSupportActionBar(binding.mainToolbar)

        // Applies the custom font to the title TextView inside the toolbar.
        binding.mainToolbar.apply {
            fun TextView.setFont() {
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 16f
                typeface = Typeface.createFromAsset(context.assets, "sansmedium.ttf")
            }

            // Only the first child TextView whose text equals the title is styled. If none
            // matches, the toolbar keeps its default font.
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (child is TextView) {
                        if (child.text == title) {
                            child.setFont()
                            break
                        }
                    }
                }
            }
        }

        /**---- Custom Settings Section ----*/
        themePreference = AppPreferences.prefs(this).getString("theme", null)

        // Stop the notification service if notifications are disabled
        notificationEnabled =
            AppPreferences.prefs(this).getBoolean("preferences_notification", false)
        if (notificationEnabled == false) {
            stopService(Intent(this, ApplicationService::class.java))
        }

        /** Open the website **/
        // Only on the first creation, so a recreated activity does not open it again.
        val intent = intent
        // Only the "timeWeb" action opens the external view. Any other action, including null,
        // does nothing here.
        if (savedInstanceState == null) when (intent?.action) {
            "timeWeb" -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/")
                    )
                )
            }
        }

        val navigationView = binding.mainNavigationView
        navigationView.setupWithNavController(navController)

        setupActionBarWithNavController(navController, appBarConfiguration)

        // The !! throws if the first drawer header has no view with id back.
        binding.mainNavigationView.getHeaderView(0).findViewById<ImageView>(R.id.back)!!.setOnClickListener(
            BackClickListener(this))

        this.navController.addOnDestinationChangedListener(NavigationDestinationListener(this))

        // On API 23 and below, the bottom navigation is hidden instead of configured.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val timeBottomNavigationView = findViewById<TimeBottomNavigationView>(R.id.main_bottom_navigation)!!.apply {

                // activeIndex indexes this array, so the default of 2 selects the homeFragment
                // entry. Reordering the items changes which tab a saved index restores.
                setNavMenu(arrayOf(
                    BottomNavMenuItem(R.drawable.ic_books, R.drawable.ic_books, R.id.introductionFragment),
                    BottomNavMenuItem(R.drawable.ic_religous, R.drawable.ic_religous, R.id.religousFragment),
                    BottomNavMenuItem(R.drawable.ic_clock, R.drawable.ic_clock, R.id.homeFragment),
                    BottomNavMenuItem(R.drawable.ic_convert, R.drawable.ic_convert, R.id.convertFragment),
                    BottomNavMenuItem(R.drawable.ic_calender_light, R.drawable.ic_calender_light, R.id.calenderFragment)),
                    activeIndex)
            }
            timeBottomNavigationView.setupWithNavController(Navigation.findNavController(this, R.id.main_nav_host))

            binding.mainBottomNavigation.setupWithNavController(navController)
        }
        else {
            binding.mainBottomNavigation.visibility = View.GONE
        }

        // Passing the activity as lifecycle owner means updates are delivered only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.state.observe(this, StateObserver(this))
    }

    /**
     * This removes the listener registered in onCreate, so a destroyed instance does not keep
     * reacting to preference changes.
     */
    override fun onDestroy() {
        AppPreferences.prefs(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This runs on every API level, even when the bar is hidden, and the value is read back in
        // onCreate.
        outState.putInt("activeIndex", binding.mainBottomNavigation.selectedIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null key matches no branch and is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null) return
        when (key) {
            "theme" -> {
                // Example: if the activity started with no stored theme and the new value is
                // "SystemDefault" or missing, the current look already matches, so it returns. If
                // the start value was non-null, or the new value is anything else, the activity
                // restarts.
                if (themePreference == null) {
                    val themeStored = sharedPreferences.getString("theme", null) ?: "SystemDefault"
                    if (themeStored == "SystemDefault") {
                        // The app already follows the system theme, so no restart is needed
                        return
                    }
                }
                // The action is replaced so that the restarted instance, which has no saved state,
                // does not match "timeWeb" and reopen the website.
                val intent = intent
                intent?.action = "SETTINGS"
                // The new instance runs onCreate again and applies the changed theme before its
                // views are inflated.
                finish()
                startActivity(intent)
            }
            "preferences_notification" -> {
                // Notification 1001 is cancelled on any change to this setting, whether it was
                // turned on or off.
                val notifyManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
                notifyManager?.cancel(1001)
            }
        }
    }

    /**
     * Nothing in this class makes the bar visible again once this has run.
     */
    fun hideBottomNavigation() {
        binding.mainBottomNavigation.visibility = View.GONE
    }

    /**
     * Fallback styles used when the system default theme is chosen but dynamic colours are not
     * available.
     */
    private fun setDefaultTheme(isDarkMode: Boolean) {
        val themeRes = when (isDarkMode) {
            true -> R.style.DarkTheme
            false -> R.style.BlueTheme
        }
        setTheme(themeRes)
    }

    /**
     * At homeFragment this opens the drawer, because it is top-level in appBarConfiguration.
     * Elsewhere it pops the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }
}
