package unnamed

/** A round avatar: the photo (or initials on a background colour), its placeholder icon, a badge, its size and its click. */
data class AvatarModel(
    val image: ImageSource?,
    val text: Label?,
    val backgroundColor: Int,
    val placeholder: IconItem,
    val badge: IconItem?,
    val width: Float,
    val height: Float,
    val onClick: ClickAction?,
)

/** Avatar sizes (dp). */
object AvatarSizes {
    const val regular = Dimens.avatar
    const val compact = 32f
}
