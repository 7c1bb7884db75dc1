package unnamed

/** Tells whether two items stand for the same thing. */
interface ItemComparer {
    fun areSame(o: Any?, o1: Any?): Boolean
}
