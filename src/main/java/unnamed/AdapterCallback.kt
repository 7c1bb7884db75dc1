package unnamed

/**
 * Runs once an adapter has taken its list (or an item was acted on): hands the screen the rows
 * were taken from to the owner, with the kind.
 */
class AdapterCallback(val kind: Int, val owner: Any, val screen: Any? = null, val loading: Boolean = false) : Runnable, (Any?) -> Unit {
    constructor(owner: Any, kind: Int) : this(kind, owner)

    override fun run() {
        (owner as? ScreenValueReceiver)?.onScreenValue(kind, screen)
    }

    override fun invoke(item: Any?) {
        (owner as? ScreenValueReceiver)?.onScreenValue(kind, item)
    }
}
