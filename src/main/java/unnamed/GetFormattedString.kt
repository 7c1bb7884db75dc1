package unnamed

import android.content.Context

/** The string [id] formatted with [args]. */
fun Context.getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)
