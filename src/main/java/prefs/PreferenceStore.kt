package prefs

/**
 * Typed reads and writes over the preferences file. The default's type picks the getter; doubles,
 * which SharedPreferences cannot hold, are kept as their text.
 */
class PreferenceStore(private val backend: PrefsBackend) {

    operator fun get(key: String, default: Any?): Any? {
        val shared = backend.shared
        if (!shared.contains(key)) return default
        return when (default) {
            is Int -> shared.getInt(key, default)
            is Long -> shared.getLong(key, default)
            is Float -> shared.getFloat(key, default)
            is Boolean -> shared.getBoolean(key, default)
            is Double -> shared.all[key].toString().toDoubleOrNull() ?: default
            is String -> shared.getString(key, default)
            else -> shared.all[key]
        }
    }

    fun put(key: String, value: Any?) {
        val editor = backend.shared.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
