package unnamed

/** Something moved to an index step by step, then told the move is over. */
interface IndexTarget {
    fun moveTo(index: Int)

    fun finishMove()
}
