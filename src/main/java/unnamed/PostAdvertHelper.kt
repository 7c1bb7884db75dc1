/*
 * Posts the draft's form fields through AdService and maps each reply to the sealed result a
 * screen reads. publish and postAdvert send the same post, and loadDraft fetches the draft with
 * the advert type added. Each call awaits its Retrofit call in the caller's coroutine.
 */
package unnamed

import com.ralletix.model.business.AdvertPostedInfo
import retrofit2.await

/**
 * Posts the advert draft through the adverts service and gives the reply in the shape each screen
 * reads. [fields] are the draft's form fields.
 */
class PostAdvertHelper(private val service: AdService, private val fields: Map<String, String> = emptyMap()) {

    private suspend fun post() = service.postAdvert(fields).await()

    suspend fun publish(request: ImageUploadRequest2): PublishResult {
        val response = post()
        val advertId = response.advertId
        return if (response.success && advertId != null) {
            PublishSuccess(AdvertPostedInfo(advertId, isOffered = false, picture = null, isNewAdvert = true))
        } else {
            PublishFailure(response.errorMessage, response.errorCode)
        }
    }

    suspend fun loadDraft(type: AdvertType): DraftLoadResult {
        // Only RoomWantedType asks for "wanted"; any other type asks for "offered". Because map
        // plus replaces an existing key, this pair overrides any advert_type already in fields.
        val advertType = if (type is RoomWantedType) "wanted" else "offered"
        val response = service.getDraft(fields + ("advert_type" to advertType)).await()
        return if (response.success) DraftLoaded(response) else DraftError(response.errorMessage, response.errorCode)
    }

    suspend fun postAdvert(query: DraftQuery): PostAdvertResult {
        val response = post()
        val advertId = response.advertId
        return when {
            response.success && advertId != null ->
                SuccessUploadAd(AdvertPostedInfo(advertId, isOffered = false, picture = null, isNewAdvert = true))
            // A failed reply that still names an advert id becomes a retry for that advert;
            // without an id it is a plain error.
            advertId != null -> RetryAdvertUpload(response.errorMessage, advertId)
            else -> ErrorUploadAd(response.errorMessage)
        }
    }
}
