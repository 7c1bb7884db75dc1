package unnamed

import com.ralletix.model.business.Picture

/** What the profile screen is opened with (the args its openers build): whose profile, and the picture to show while it loads. */
typealias ProfileArguments = ConversationIntent

/** The unique id of the user whose profile is shown. */
val ConversationIntent.userId: String get() = profileId.orEmpty()

/** The user's picture the opener already has, shown while the profile loads. */
val ConversationIntent.pictureUri: String? get() = name?.takeIf { it.isNotBlank() }

val ConversationIntent.photo: Picture? get() = pictureUri?.let { Picture(largeUrl = it) }
