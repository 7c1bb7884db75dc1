package unnamed

import com.google.gson.annotations.Expose as Tl0
import com.google.gson.annotations.SerializedName as eZ1

/**
 * Each review comes from the "data" field of the response body.
 */
data class UserReviewsRestResponse(
    @Tl0 @eZ1("data") val reviews: List<UserReview>
)
