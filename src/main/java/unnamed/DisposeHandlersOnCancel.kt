/*
 * Cancel handler that ignores the cause and disposes the handle of each element in handles, in
 * array order.
 */
package unnamed

class DisposeHandlersOnCancel(val handles: Array<DisposableHandle>) : CancelHandler {
    fun dispose() {
        for (node in handles) {
            val handle = node.handle
            handle.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        dispose()
    }

    override fun toString(): String {
        return "DisposeHandlersOnCancel[$handles]"
    }
}
