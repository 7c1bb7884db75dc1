/*
 * Declares the Retrofit calls for the user's message threads, and each returns a Call that the
 * caller must execute or enqueue. Most calls share one script path, so listing, reading, sending,
 * saving notes, deleting and restoring differ only by the parameters passed and by GET query or
 * POST form encoding. Labels use separate REST paths under /api/1.0, templates have their own
 * script, and an attachment is a multipart POST to the thread script.
 */
package unnamed

import com.ralletix.model.business.ConversationListRestResponse
import com.ralletix.model.business.BooleanRestResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The user's message threads on mythreads_beta.pl (as in MessageThreadsApi): the list, one
 * thread's messages, sending, and deleting or restoring threads. Replies other than the list are
 * read by their callers as they come.
 */
interface ConversationRestService {

    /**
     * The list and one thread's messages (below) use the same GET path, and the query map alone
     * decides which reply comes back.
     */
    @GET("/flatshare/mythreads_beta.pl")
    fun getConversations(@QueryMap params: Map<String, String>): Call<ConversationListRestResponse>

    @GET("/flatshare/mythreads_beta.pl")
    fun getMessages(@QueryMap params: Map<String, String>): Call<MessagesResponse>

    /**
     * Retrofit requires FormUrlEncoded for a FieldMap parameter, and each map entry becomes a form
     * field.
     */
    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun sendMessage(@FieldMap params: Map<String, String>): Call<SearchResult>

    @POST("/api/1.0/labels/{id}/message-threads")
    fun attachLabel(@retrofit2.http.Path("id") labelId: String, @retrofit2.http.Body body: com.ralletix.model.business.labels.AttachLabelRequest): Call<Unit>

    @retrofit2.http.DELETE("/api/1.0/labels/{id}/message-threads/{threadId}")
    fun detachLabel(@retrofit2.http.Path("id") labelId: String, @retrofit2.http.Path("threadId") threadId: String): Call<Unit>

    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun saveNote(@FieldMap params: Map<String, String>): Call<SaveNoteResponse>

    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun deleteMessages(@FieldMap params: Map<String, String>): Call<BooleanRestResponse>

    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun undeleteMessages(@FieldMap params: Map<String, String>): Call<BooleanRestResponse>

    @GET("/flatshare/message_templates.pl")
    fun getTemplates(@QueryMap params: Map<String, String>): Call<TemplatesResponse>

    @POST("/flatshare/mythreads_beta.pl")
    @retrofit2.http.Multipart
    fun uploadAttachment(
        @retrofit2.http.PartMap params: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>,
        @retrofit2.http.Part file: okhttp3.MultipartBody.Part,
    ): Call<SearchResult>
}
