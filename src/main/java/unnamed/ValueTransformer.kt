package unnamed

/** Turns a value into the form a transport sends. */
interface ValueTransformer {
    fun transform(o: Any): Any?
}
