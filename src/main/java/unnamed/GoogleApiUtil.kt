package unnamed

import android.content.Context

/** Play services checks for the screens that need location or maps. */
class GoogleApiUtil(val context: Context)
