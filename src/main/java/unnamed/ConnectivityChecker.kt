package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a network connection, and whether it is Wi-Fi.
 */
class ConnectivityChecker(private val context: Context) {

    private fun manager(): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun isConnected(): Boolean = manager()?.activeNetworkInfo?.isConnected == true

    fun isOnWifi(): Boolean {
        val network = manager()?.activeNetworkInfo
        return network != null && network.isConnected && network.type == ConnectivityManager.TYPE_WIFI
    }
}
