package unnamed

/**
 * A click callback bound to the item it was made for (a row, kind 15, or a map marker, kind 18):
 * a click passes that item to the callback, so the handler learns which one was tapped.
 */
class CallbackLambda2(private val callback: Function1<*, *>, kind: Int, private val item: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = (callback as (Any?) -> Any?)(item)
}
