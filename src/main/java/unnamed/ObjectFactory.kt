package unnamed

/** Runs the block of a lazily created value. */
interface ObjectFactory {
    fun invokeAction(action: LazyAction): Any?
}
