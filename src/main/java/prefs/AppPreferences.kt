package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The process-wide preference facade. BaseApplication sets the store at start; every screen reads
 * and writes the same file through it, or through the SharedPreferences it hands out.
 */
object AppPreferences {
    @JvmField
    var store: PreferenceStore? = null

    @JvmStatic
    operator fun get(key: String, default: Any?): Any? = store!![key, default]

    @JvmStatic
    fun get(key: String): Any? = store!![key, null]

    @JvmStatic
    fun getOrDefault(key: String, default: Any?): Any? = get(key, default)

    @JvmStatic
    fun getInt(key: String, default: Int): Int = get(key, default) as Int

    @JvmStatic
    fun getString(key: String, default: String): String = get(key, default) as String

    @JvmStatic
    fun put(key: String, value: Any?) = store!!.put(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = PrefsBackend(context).shared

    @JvmStatic
    fun get(context: Context): SharedPreferences = prefs(context)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = prefs(context)

    @JvmStatic
    fun of(context: Context): SharedPreferences = prefs(context)
}
