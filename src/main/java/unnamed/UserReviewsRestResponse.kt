package unnamed

/**
 * Each review comes from the "data" field of the response body.
 */
data class UserReviewsRestResponse(
    @Tl0 @eZ1("data") val reviews: List<UserReview>
)
