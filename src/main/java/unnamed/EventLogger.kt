package unnamed

import android.os.Bundle

/** Logs an analytics event for the crash reporter, given as its parameters. */
interface EventLogger {
    fun restoreState(bundle: Bundle?)
}
