package unnamed

/** Text sizes (sp) and small spacings (dp) shared by the screens. */
object Spacing {
    const val small = 12f
    const val medium = 14f
    const val regular = 14f
    const val large = 16f
    const val larger = 18f
    const val largest = 20f
    const val borderWidth = 1f
    const val outlineWidth = 2f
    const val horizontal = 16f
    const val top = 8f
    const val g = 16f
    const val e = 8f
    const val shapeWidth = 1f
    const val shapeRadius = 4f
    const val rowGap = 8f
    const val advertiserAvatar = 48f
    const val ICON = 24f
    const val ICON_SIZE = 24f
}

/** Line heights (sp) for text. */
object LineHeights {
    const val compact = 20f
    const val normal = 24f
}

/** Letter spacings (sp) for text. */
object LetterSpacings {
    const val wide = 0.5f
}

/** Turns a size in sp into the float a text item takes. */
object Scale {
    fun of(value: Float): Float = value
}
