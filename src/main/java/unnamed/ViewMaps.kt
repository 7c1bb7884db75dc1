package unnamed

import android.view.View
import java.util.WeakHashMap

/** Per-view state held weakly, so views can be collected. */
object ViewMaps {
    @JvmField
    val weakMap: WeakHashMap<View, Any?> = WeakHashMap()
}
