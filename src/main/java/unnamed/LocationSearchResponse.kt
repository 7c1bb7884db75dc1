package unnamed

/** The answer of the location text search (location_search.pl). */
class LocationSearchResponse {
    private val results: List<PostAdArea>? = null

    fun getResults(): List<PostAdArea> = results.orEmpty()
}
