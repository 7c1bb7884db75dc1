package unnamed

import java.io.Serializable

/** The "args" of a post-advert step: where it was opened from, whether an advert is edited, and the step. */
data class PostingArgs(
    val source: Any?,
    val isEditing: Boolean,
    val step: Any?,
) : Serializable
