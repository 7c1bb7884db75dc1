package unnamed

import com.ralletix.model.business.UserReview

/**
 * The landing screen's review cards, one per user review: the date as the header, the reviewer as
 * the title and the review text as the body. [height] is the carousel's height in pixels.
 */
fun Downloader.reviewCards(reviews: List<UserReview>, height: Int): List<Any?> =
    reviews.map { review ->
        ReviewCard(
            emptyList(),
            null,
            TextItem.styled(dateUtils.formatDateTime(review.date.date)),
            TextItem.bold(review.name),
            TextItem.styled(review.review),
            null,
        )
    }
