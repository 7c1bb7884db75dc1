package unnamed

import com.ralletix.model.business.UserReview

/** One review as the onboarding quotes show it: the reviewer's avatar, the quote, its date and name, and the store it came from. */
data class ChipHost(
    val avatar: Any?,
    val title: String,
    val hint: String,
    val sourceIcon: Int,
    val quoteModel: UserReview,
    val estimatedMeasuredWidth: Float,
)
