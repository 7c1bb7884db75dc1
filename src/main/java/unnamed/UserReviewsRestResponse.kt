package unnamed

import com.google.gson.annotations.Expose as Tl0
import com.google.gson.annotations.SerializedName

/**
 * Each review comes from the "data" field of the response body.
 */
data class UserReviewsRestResponse(
    @Tl0 @SerializedName("data") val reviews: List<UserReview>
)
