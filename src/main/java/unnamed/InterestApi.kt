/*
 * Retrofit endpoints that add or remove an interested-listing entry, with caller-supplied query
 * parameters; the calls are returned unexecuted.
 */
package unnamed

import retrofit2.Call as ApiCall
import retrofit2.http.DELETE as Delete
import retrofit2.http.GET as Get
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface InterestApi {

    @Get("/api/1.0/interested-listings")
    fun addInterest(
        @QueryMap queryParams: Map<String, String>
    ): ApiCall<WhoIsInterestedRestResponsePage>

    /**
     * The listing id fills the {id} path segment, and the response has no body.
     */
    @Delete("/api/1.0/interested-listings/{id}")
    fun removeInterest(
        @Path("id") id: String,
        @QueryMap queryParams: Map<String, String>,
    ): ApiCall<Unit>
}
