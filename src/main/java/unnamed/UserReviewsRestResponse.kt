/*
 * Gson response model in which the JSON "data" array maps to reviews.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserReviewsRestResponse(
    @Expose @SerializedName("data") val reviews: List<UserReview>
)
