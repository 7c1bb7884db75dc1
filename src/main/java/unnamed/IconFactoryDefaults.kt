package unnamed

/** The defaults-mask form of [IconFactory.icon] (every argument after the icon at its default). */
fun IconFactory.Companion.icon(icon: Int, start: Float, end: Float, flag: Boolean, tint: Int?, visible: Boolean, key: ItemKey?, mask: Int): IconItem =
    IconFactory.icon(icon)
