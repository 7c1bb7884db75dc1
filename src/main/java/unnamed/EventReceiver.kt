package unnamed

import android.os.Bundle

/** Told of each analytics event once it has been logged. */
interface EventReceiver {
    fun onEventLogged(str: String, bundle: Bundle?)
}
