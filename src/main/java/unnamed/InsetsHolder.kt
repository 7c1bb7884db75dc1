package unnamed

import android.view.View
import java.util.WeakHashMap

/** The window insets of one view, shared by every composition the view hosts. */
class InsetsHolder(val view: View) {
    companion object {
        /** One holder per view; a view that goes away takes its holder with it. */
        @JvmField
        val holdersByView: WeakHashMap<Any, Any> = WeakHashMap()
    }
}
