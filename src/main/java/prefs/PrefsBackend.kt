package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** Owns the app's one preferences file: the default shared preferences of the application. */
class PrefsBackend(context: Context) {
    val shared: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
}
