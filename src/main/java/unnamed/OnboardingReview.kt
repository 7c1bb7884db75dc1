package unnamed

import java.io.Serializable
import java.time.LocalDate

/** A review card's content on the onboarding screen: stars, invitation, author, date, title and body. */
class OnboardingReview(
    private val rating: Int?,
    private val invitation: String?,
    private val authorName: String,
    private val createdAt: ReviewDate,
    private val title: String?,
    private val body: String?,
) : Serializable {
    fun rating(): Int? = rating

    fun invitation(): String? = invitation

    fun authorName(): String = authorName

    fun createdAt(): ReviewDate = createdAt

    fun title(): String? = title

    fun body(): String? = body
}

/** When a review was written. */
class ReviewDate(val dateTime: LocalDate) : Serializable
