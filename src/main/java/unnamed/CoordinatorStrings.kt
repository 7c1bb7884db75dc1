package unnamed

import androidx.annotation.StringRes

/** A string of the app's resources, formatted with [args] when there are any. */
fun Coordinator.getString(@StringRes id: Int, vararg args: Any): String =
    if (args.isEmpty()) string(id) else formattedString(id, arrayOf(*args))
