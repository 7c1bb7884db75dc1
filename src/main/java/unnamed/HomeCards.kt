package unnamed

/** A search tile of the home screen: its optional search icon, picture, texts, arrow and background. */
data class SearchCard(
    val icon: Any?,
    val image: Any?,
    val caption: Any?,
    val title: Any?,
    val arrow: Any?,
    val background: Any?,
    private val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** The user's photo, with an optional badge over it. */
data class AvatarItem(val photoUrl: String?, val badge: IconItem?, private val key: Any?) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** Builds the avatar of the home screen's greeting. */
object AdvertText2 {
    fun avatar(photoUrl: String?, badge: IconItem? = null, key: Any? = null): AvatarItem = AvatarItem(photoUrl, badge, key)
}

/** The post-ad flow's current step as a screen node. */
class PostAdContent(val node: UiNode?)
