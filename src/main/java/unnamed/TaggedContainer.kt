package unnamed

/** A container marked with a [tag]; [locked] tells whether it takes no more entries. */
class TaggedContainer(val tag: Int, var locked: Boolean) {
    val entries = ArrayList<Any?>()
}
