package unnamed

import java.io.Serializable

/** Opens the filter summary with [args]. */
class FilterSummaryNavEvent(val args: Serializable) : UiEvent
