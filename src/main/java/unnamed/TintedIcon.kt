package unnamed

/** An icon drawn in [tint]; [mask] marks the arguments left at their defaults. */
fun IconFactory.Companion.tintedIcon(icon: Int, tint: Int, contentDescription: String?, key: ItemKey?, mask: Int): IconItem =
    IconItem(icon, tint, contentDescription = contentDescription, key = key)
