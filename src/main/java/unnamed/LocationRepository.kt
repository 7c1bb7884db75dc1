/*
 * Remote location lookups. Each method turns its inputs into a string map, builds parameters with
 * queryParamsBuilder, gets a request from locationRestService and runs it synchronously on
 * httpClient, returning the parsed response. The lookups cover coordinates to postcode, free-text
 * search, and child areas under a given parent.
 */
package unnamed

import java.util.ArrayList
import java.util.Calendar
import com.ralletix.model.business.PostCodeRestResponse

class LocationRepository(
    val httpClient         : HttpClient,
    val locationRestService: LocationRestService,
    val queryParamsBuilder : RequestFactory
) {
    // Both variants set up the repository the same way
    constructor(
        locationRestService: LocationRestService,
        httpClient         : HttpClient,
        queryParamsBuilder : RequestFactory,
        variant            : Int
    ) : this(httpClient, locationRestService, queryParamsBuilder)

    fun getLocationByCoordinates(latitude: Double, longitude: Double): PostCodeRestResponse {
        // Coordinates are sent as Double.toString text, so 51.5 is sent as "51.5".
        val map       = mapOf("latitude" to latitude.toString(), "longitude" to longitude.toString())
        val params    = queryParamsBuilder.buildParams(map)
        val rst       = locationRestService.fetchByCoordinates(params)
        val response: PostCodeRestResponse = httpClient.execute(rst)
        return response
    }

    fun searchLocations(query: String): LocationSearchResponse {
        // The current time in milliseconds differs on every call, so even identical queries send
        // distinct parameters. Every search also sends limit 20 and campus off.
        val args = arrayOf(
            "q"         to query,
            "limit"     to "20",
            "timestamp" to Calendar.getInstance().timeInMillis.toString(),
            "campus"    to "off")
        val map      = mapOf(*args)
        val params   = queryParamsBuilder.buildParams(map)
        val rst      = locationRestService.searchByQuery(params)
        return httpClient.execute(rst)
    }

    /**
     * Fetch locations for the given query parameters.
     *
     * Sets all fetched locations' parents to the provided one.
     */
    fun fetchLocations(params: Map<String, String>, parent: PostAdvertArea): ArrayList<PostAdvertArea> {
        // Unlike the other lookups, this one builds its parameters with toSortedParams and false
        // instead of buildParams.
        val queryParams  = queryParamsBuilder.toSortedParams(params, false)
        val rst          = locationRestService.fetchLocations(queryParams)
        val restResponse: List<PostAdvertArea> = httpClient.execute(rst)
        // Each area is copied with the new parent, and the result list is presized to the response
        // size, so an empty response gives an empty list.
        val locations = restResponse.mapTo(ArrayList(restResponse.size)) { location -> location.copy(parent = parent) }
        return locations
    }

    /**
     * Alias that delegates straight to searchLocations.
     */
    fun find(query: String): LocationSearchResponse = searchLocations(query)
}
