package unnamed

import java.io.Serializable

/** How the post advert flow was opened: [NewAdvertArgs] for a new advert of a type, [EditAdvertArgs] to edit one. */
sealed interface PostAdvertArgs : Serializable
