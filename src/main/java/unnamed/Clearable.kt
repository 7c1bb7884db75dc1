package unnamed

/** Something whose held state can be dropped. */
interface Clearable {
    fun clear()
}
