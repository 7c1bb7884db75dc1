package unnamed

import android.content.Context
import androidx.annotation.PluralsRes

/** The plural form for [quantity], with [quantity] as its format argument. */
fun Context.quantityString(@PluralsRes id: Int, quantity: Int): String = ResourceUtils.quantityString(this, id, quantity)
