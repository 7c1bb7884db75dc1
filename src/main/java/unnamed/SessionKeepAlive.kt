package unnamed

import android.content.Context

/** Keeps the signed-in session fresh while the app is in the foreground. */
class SessionKeepAlive(val appContext: Context)
