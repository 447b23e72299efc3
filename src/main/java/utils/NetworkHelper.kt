package utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network, so fetches can post disconnect instead of
 * calling the server.
 */
class NetworkHelper(private val context: Context) {

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isConnected(): Boolean = isNetworkAvailable()
}
