package unnamed

import android.content.Context

/** The plural [id] for [quantity], with the quantity filled into its placeholder when it has one. */
fun Context.getQuantityText(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity, quantity)
