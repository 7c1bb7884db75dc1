package unnamed

import android.os.Bundle

/** The logger that hands an analytics event to the analytics service. */
interface BaseEventLogger {
    fun logEvent(bundle: Bundle?)
}
