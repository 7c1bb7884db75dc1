package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Thread actions picked by the "action" field, such as saving the user's note on a thread.
 */
interface NewConversationRestService {

    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun saveNote(@FieldMap params: Map<String, String>): Call<SaveNoteResponse>

    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun removeLabel(@FieldMap params: Map<String, String>): Call<ResponseBody>

    @retrofit2.http.GET("/flatshare/mythreads_beta.pl")
    fun getThread(@retrofit2.http.QueryMap params: Map<String, String>): Call<ThreadResponse>
}
