package unnamed

import java.io.Serializable

/**
 * The "alternative_searches" block of a search results response.
 */
class AlternativeSearch : Serializable
