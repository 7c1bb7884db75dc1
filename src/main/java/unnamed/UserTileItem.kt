package unnamed

/** A user's tile: the avatar, the name, a subtitle and a description line, with optional extras at the top and end. */
data class UserTileItem(
    val avatar: AvatarRow,
    val header: Any?,
    val name: Label,
    val subtitle: Label,
    val description: Label,
    val endContent: Any?,
) : GroupItem2
