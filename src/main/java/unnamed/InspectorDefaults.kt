package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object InspectorDefaults {
    @JvmField val none: InspectorInfo.() -> Unit = NoInspectorInfo
}
