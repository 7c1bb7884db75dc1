package unnamed

import android.os.Bundle

/** The value stored under [key], when it is a [T]; null for a missing bundle, key or other type. */
@Suppress("DEPRECATION")
inline fun <reified T> Bundle?.getParcelableValue(key: String): T? = this?.get(key) as? T
