package unnamed

import java.io.Serializable

/**
 * Arguments of the keywords filter screen: the filters whose keywords it edits.
 */
class FilterKeywordsArgs(val filters: FilterSet) : Serializable
