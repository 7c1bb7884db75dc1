package unnamed

/** Drawable state sets. */
object DrawableStateSets {
    /** The state of a drawable with no state flags set. */
    @JvmField
    val DEFAULT_STATES: IntArray = IntArray(0)
}
