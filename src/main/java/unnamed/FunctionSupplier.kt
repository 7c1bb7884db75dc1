/*
 * get() calls the wrapped function and returns its string for every kind; only kind 0 first
 * accesses a CardNumberEditText static member.
 */
package unnamed

import com.stripe.android.view.CardNumberEditText

class FunctionSupplier(fn: () -> String, kind: Int) : DependencyProvider {
    val function: () -> String = fn
    val kind: Int = kind
    override fun get(): Any? = when (kind) {
        0 -> {
            CardNumberEditText.M0
            function()
        }
        1 -> function()
        2 -> function()
        3 -> function()
        else -> function()
    }
}
