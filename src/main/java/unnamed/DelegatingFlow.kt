package unnamed

/**
 * Forwards every call to [delegate], wrapping each transform before passing it on.
 */
internal class DelegatingFlow(
    delegate: DataSourceDelegate
) : W70 {

    val delegate: W70 = delegate

    /**
     * Each transform is wrapped in MarkCompleteCoroutine before it reaches the delegate, so the
     * delegate never sees the raw transform.
     */
    override suspend fun a(transform: suspend (Any?) -> Any?): Any? {
        val wrapper = MarkCompleteCoroutine(transform)
        return delegate.a(wrapper)
    }

    override val data: qw0
        get() = delegate.data
}
