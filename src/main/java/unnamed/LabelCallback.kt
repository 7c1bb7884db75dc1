package unnamed

/**
 * What follows a label's creation (kind 0) or update (kind 1) in [store]: the store has already
 * told the screen through its events, so the task's result needs no further handling.
 */
class LabelCallback(val store: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit
}
