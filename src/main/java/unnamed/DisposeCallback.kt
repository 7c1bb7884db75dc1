package unnamed

/** Runs the disposer that [holder] holds when invoked; [kind] is kept from the caller. */
class DisposeCallback(val kind: Int, val holder: ValueHolder) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (holder.value as () -> Unit).invoke()
    }
}
