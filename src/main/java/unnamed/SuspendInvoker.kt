/*
 * Suspending call that forwards index and value to target.apply and returns its result.
 */
package unnamed

class SuspendInvoker(
    private val target: TriFunction,
    private val index: Int,
    private val value: Any?,
) {
    suspend operator fun invoke(): Any? {
        return target.apply(index, value)
    }
}
