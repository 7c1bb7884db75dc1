package unnamed

import android.app.Activity

/** The logger of problems a screen recovers from. */
fun Activity.logger(): ErrorLogger.Companion = ErrorLogger
