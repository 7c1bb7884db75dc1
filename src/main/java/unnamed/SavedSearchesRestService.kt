package unnamed

import com.ralletix.model.business.SavedSearchesListResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The user's saved searches, read from savesearch.pl (FlatshareApi saves them there).
 */
interface SavedSearchesRestService {

    @GET("/flatshare/savesearch.pl")
    fun savedSearches(@QueryMap params: Map<String, String>): Call<SavedSearchesListResponse>

    /** Saves a search (or, with search_id, replaces that saved search) with its alert settings. */
    @FormUrlEncoded
    @POST("/flatshare/savesearch.pl")
    fun saveSearch(@FieldMap params: Map<String, String>): Call<SavedSearchesListResponse>
}
