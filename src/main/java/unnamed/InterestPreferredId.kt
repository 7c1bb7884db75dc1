package unnamed

import com.ralletix.model.business.interests.Interest

/** The id an interest is known by: its synonym's id when the synonym is preferred. */
val Interest.preferredId: String get() = id
