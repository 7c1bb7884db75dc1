package com.ralletix.model.business

import unnamed.JsonField
import unnamed.JsonKey

/**
 * The review list is read from the "data" key of the response.
 */
data class UserReviewsRestResponse(
    @JsonField
    @JsonKey("data")
    val reviews: List<UserReview>
)
