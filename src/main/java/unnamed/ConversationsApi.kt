package unnamed

import com.ralletix.model.business.ConversationListRestResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A page of the user's message threads on the REST API.
 */
interface ConversationsApi {

    @GET("/api/1.0/message-threads")
    fun getConversations(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<ConversationListRestResponse>
}
