package unnamed

/** A Boolean cell shared between a caller and the callback that raises it (created unset with 0). */
class TextConfig(initial: Int) {
    @JvmField var flag: Boolean = initial != 0
}
