/*
 * Declares Retrofit GET calls to one address endpoint. They search a territory by free text or by
 * postcode and return a call for an AddressRestResponse.
 */
package unnamed

import com.ralletix.model.business.address.AddressRestResponse
import retrofit2.Call as ApiCall
import retrofit2.http.GET as GetEndpoint
import retrofit2.http.Query as UrlQuery

interface AddressSearchApi {
    @GetEndpoint("/api/v1.0/addresses")
    fun searchByText(@UrlQuery("territory") territory: String, @UrlQuery("text") search: String): ApiCall<AddressRestResponse>

    /**
     * Same path as the text search; only the query parameter differs.
     */
    @GetEndpoint("/api/v1.0/addresses")
    fun searchByPostcode(
        @UrlQuery("territory") territory: String,
        @UrlQuery("postcode") postcode: String
    ): ApiCall<AddressRestResponse>
}
