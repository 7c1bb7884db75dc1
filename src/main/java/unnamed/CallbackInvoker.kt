/*
 * Wraps a callback so it can be used as a no-argument function value.
 */
package unnamed

public class CallbackInvoker(
    public val callback: () -> Unit,
    public val kind: Int,
) : () -> Unit {
    public override fun invoke() {
        // Every kind, including the else branch, calls callback exactly once.
        when (kind) {
            0 -> callback()
            1 -> callback()
            else -> callback()
        }
    }
}
