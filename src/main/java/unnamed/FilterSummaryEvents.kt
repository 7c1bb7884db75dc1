package unnamed

import java.io.Serializable

/** The filter summary's one-off events, which FilterSummaryHandler acts on. */
interface FilterSummaryEvent

/** Opens the keywords filter. */
class OpenKeywords(val args: FilterKeywordsArgs) : FilterSummaryEvent

/** Opens the search radius filter on its map. */
class OpenMaps(val args: SearchRequest2) : FilterSummaryEvent

/** Opens one filter's own page. */
class OpenDetail(val args: Serializable) : FilterSummaryEvent

/** An action the filter summary reports to the screen that opened it. */
interface TrackedAction : FilterSummaryEvent

/** What a tracked action carries to that screen. */
interface EventPayload
