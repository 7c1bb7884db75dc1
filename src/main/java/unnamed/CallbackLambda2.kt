package unnamed

/**
 * A click handed on to [callback] with the item it belongs to ([target]: the row of kind 15, the
 * map marker of kind 18), whatever the click passes.
 */
class CallbackLambda2(private val callback: Function1<*, *>, val kind: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = (callback as (Any?) -> Any?)(target)
}
