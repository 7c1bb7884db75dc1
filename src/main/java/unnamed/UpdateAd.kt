package unnamed

import com.ralletix.model.business.PostAdvertRestResponse
import retrofit2.Response

/** Sends [update] for the advert [reference] and waits for the server's answer. */
fun AdRepository.updateAd(reference: String, update: AdUpdate): Response<PostAdvertRestResponse> =
    adService.updateAd(reference, update.params).execute()
