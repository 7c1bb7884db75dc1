package unnamed

import java.io.Serializable

/** The swatch list screen's state: [SwatchListLoaded] or [SwatchListFailed]. */
typealias SwatchListState = Serializable

/** One colour swatch of the list, and whether it is the chosen one. */
class Swatch(val color: String, val isSelected: Boolean) : Serializable

/** Builds the swatches matching a query. */
interface SwatchSource {
    fun buildSwatchList(query: String): List<Any?>
}

/** The swatch list screen's view model; its [draft] is the swatch source. */
class SwatchViewModel(var draft: Any?)
