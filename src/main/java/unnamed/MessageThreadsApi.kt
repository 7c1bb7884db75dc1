/*
 * Retrofit interface that fetches message threads with a form POST and adds or removes threads
 * under a label.
 */
package unnamed

import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Path
import retrofit2.Call as ApiCall
import retrofit2.http.DELETE
import retrofit2.http.POST
import com.ralletix.model.business.labels.AttachLabelRequest
import com.ralletix.model.business.BooleanRestResponse

internal interface MessageThreadsApi {
    /**
     * Each map entry is sent as a form field, and the reply is parsed as BooleanRestResponse.
     */
    @POST("/flatshare/mythreads_beta.pl")
    @FormUrlEncoded
    fun fetchMessageThreads(@FieldMap params: Map<String, String>): ApiCall<BooleanRestResponse>

    /**
     * The label id goes into the path and the request becomes the body, with no reply body read.
     */
    @POST("/api/1.0/labels/{id}/message-threads")
    fun postMessageThread(@Path("id") id: String, @Body body: AttachLabelRequest): ApiCall<Unit>

    /**
     * Both the label id and threadId go into the path, and no reply body is read.
     */
    @DELETE("/api/1.0/labels/{id}/message-threads/{threadId}")
    fun deleteMessageThread(@Path("id") id: String, @Path("threadId") threadId: String): ApiCall<Unit>
}
