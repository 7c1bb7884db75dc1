package unnamed

/**
 * An [IconItem] from the icon builders' argument list: [mask] marks the arguments left at their
 * defaults (bit 1 tint, 2 tint colour, 4 start, 5 end, 6 size, 8 content description, 10 visible,
 * 11 key), as IconItem's own parameter positions count them.
 */
fun IconItem(
    icon: Int,
    tint: Int?,
    tintColor: Int?,
    start: Float,
    end: Float,
    size: Float?,
    contentDescription: String?,
    visible: Boolean,
    key: ItemKey?,
    mask: Int,
): IconItem = IconItem(
    icon = icon,
    tint = if (mask and 2 != 0) null else tint,
    tintColor = if (mask and 4 != 0) null else tintColor,
    start = if (mask and 16 != 0) 0f else start,
    end = if (mask and 32 != 0) 0f else end,
    size = if (mask and 64 != 0) null else size,
    contentDescription = if (mask and 256 != 0) null else contentDescription,
    visible = if (mask and 1024 != 0) true else visible,
    key = if (mask and 2048 != 0) null else key,
)
