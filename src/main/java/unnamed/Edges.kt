package unnamed

/** The four edges of a view's padding or margins. */
data class Edges(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        val EMPTY = Edges(0, 0, 0, 0)
    }
}
