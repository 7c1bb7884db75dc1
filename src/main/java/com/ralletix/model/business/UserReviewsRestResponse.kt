/*
 * Wraps the list of reviews found under the response's "data" key.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class UserReviewsRestResponse(
    @Expose
    @JsonKey("data")
    val reviews: List<UserReview>
)
