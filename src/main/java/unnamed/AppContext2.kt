package unnamed

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** An activity of the older screens, which read colours by resource id. */
abstract class AppContext2 : BaseActivity() {
    fun resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
}
