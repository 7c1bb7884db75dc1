package unnamed

import com.ralletix.model.business.UserReview
import java.io.Serializable

/** What the post advert landing screen has loaded: whether it was opened with arguments, the draft to continue and the user reviews. */
class LandingDraft(val hasArgs: Boolean) : Serializable {
    var draftId: String? = null
    var reviews: List<UserReview>? = null
}
