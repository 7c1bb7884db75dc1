package unnamed

import com.ralletix.model.business.labels.LabelsRestResponse
import com.ralletix.model.business.labels.SingleLabelRestResponse
import com.ralletix.model.business.labels.UpdateLabelRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's conversation labels on the REST API (paths in the style of MessageThreadsApi's).
 */
interface LabelsService {

    @GET("/api/1.0/users/{userId}/labels")
    fun fetchLabels(@Path("userId") userId: String): Call<LabelsRestResponse>

    @PUT("/api/1.0/labels/{id}")
    fun update(@Path("id") labelId: String, @Body body: UpdateLabelRequest): Call<SingleLabelRestResponse>
}
