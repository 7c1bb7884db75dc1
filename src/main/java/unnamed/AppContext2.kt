package unnamed

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The base of the legacy activities: the app's activity, with colours read from its resources. */
abstract class AppContext2 : BaseActivity() {
    fun resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
}
