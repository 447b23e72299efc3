package theme

import android.content.Context
import android.content.res.Configuration
import co.melvidor.time.R
import com.google.android.material.color.DynamicColors
import prefs.AppPreferences

/**
 * The themes a user can pick, by the key stored under "theme", each with its style. The settings
 * list shows the same choices (ThemeOption).
 */
enum class ThemeSetting(val key: String, val themeRes: Int) {
    SYSTEM_DEFAULT("SystemDefault", R.style.BlueTheme),
    WINTER("WINTER", R.style.WinterTheme),
    SPRING("SPRING", R.style.SpringTheme),
    SUMMER("SUMMER", R.style.SummerTheme),
    AUTUMN("AUTUMN", R.style.AutumnTheme),
    DARK("DARK", R.style.DarkTheme);

    companion object {
        @JvmStatic
        fun load(context: Context): ThemeSetting {
            val stored = AppPreferences.prefs(context).getString("theme", null)
            return entries.find { it.key == stored } ?: SYSTEM_DEFAULT
        }

        @JvmStatic
        fun isDarkMode(context: Context): Boolean =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        @JvmStatic
        fun isDynamicAvailable(): Boolean = DynamicColors.isDynamicColorAvailable()
    }
}

typealias ThemeOption = ThemeSetting
