package unnamed

import com.ralletix.model.business.interests.Interest

/** The user's interests changed while the form was open. */
data class InterestsChanged(val interests: List<Interest>?)
