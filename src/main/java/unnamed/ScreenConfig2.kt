package unnamed

import java.io.Serializable

/** How a built screen shows its rows: its layout [kind], whether it can be pulled to refresh, and whether it is refreshing. */
data class ScreenConfig2(val kind: Int, val refreshable: Boolean, val refreshing: Boolean) : Serializable {
    companion object {
        fun withRefreshing(config: Any, refreshing: Boolean): ScreenConfig2 =
            (config as ScreenConfig2).copy(refreshing = refreshing)
    }
}

/** A divider line of a built screen, in the colour [colorRes]. */
data class SeparatorModel(val colorRes: Int) : Serializable
