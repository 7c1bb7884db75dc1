package unnamed

object AnnotationStyles {
    /** Styles the whole text. */
    @JvmField
    val DEFAULT: BracketScope = WholeTextScope
}
