package unnamed

import android.app.Application

/** The app's strings, read from its resources. */
class StringProvider(internal val app: Application) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    val connectivity: ConnectivityMonitor by lazy { ConnectivityChecker(app) }
}
