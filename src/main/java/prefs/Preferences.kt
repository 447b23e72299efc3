package prefs

import android.content.Context
import android.content.SharedPreferences

/** The preferences the app graph provides: the application context and its preferences file. */
class Preferences(val context: Context) {
    val shared: SharedPreferences get() = AppPreferences.prefs(context)
}
