package unnamed

import java.io.Serializable

/** Opens the post advert confirmation screen; [isModify] when an existing advert was changed. */
data class PostAdvertConfirmationArgs(val isModify: Boolean) : Serializable
