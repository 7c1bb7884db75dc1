package unnamed

import com.google.gson.annotations.Expose

/** The answer of the location text search (location_search.pl). */
class LocationSearchResponse {
    @Expose
    private val results: List<PostAdArea>? = null

    fun getResults(): List<PostAdArea> = results.orEmpty()
}
