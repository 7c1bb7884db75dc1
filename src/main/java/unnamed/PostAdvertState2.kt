package unnamed

import java.io.Serializable

/** The post-advert activity's state: the flow page shown (null before it is loaded) and the action to carry out. */
data class PostAdvertState2(val flow: PostAdvertPage?, val action: Any?) : Serializable

/**
 * One page of the post-advert flow: a message to show first (or null), whether its ecommerce step
 * was already reported, whether the user is upgraded, and the bottom bar drawn under it.
 */
data class PostAdvertPage(
    val message: UiMessage?,
    val alreadyTracked: Boolean,
    val upgraded: Boolean,
    val bottomBar: BottomBarModel?,
) : Serializable

/** A message the post-advert screen shows to the user. */
data class UiMessage(val text: String) : Serializable
