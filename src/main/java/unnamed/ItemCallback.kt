/*
 * Adapts an ActionKey callback into a no-argument function; kind 0 requires a non-null callback,
 * while other kinds skip a null one.
 */
package unnamed

class ItemCallback(private val callback: ((ActionKey) -> Unit)?, private val target: IconItem, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> callback!!.invoke(target.key!!)
            else -> callback?.invoke(target.key!!)
        }
    }
}
