package unnamed

import androidx.compose.runtime.ComposeNodeLifecycleCallback

class ComposeNodeLifecycleObserver : ComposeNodeBase {

    companion object {
        /**
         * One shared instance, visible to Java as a static field, so callers never need to build
         * their own.
         */
        @JvmField
        val instance = ComposeNodeLifecycleObserver(0, 0, 3)
    }

    constructor(first: Int, second: Int, flags: Int) : super(first, second, flags)

    /**
     * Ignores every argument except node, and throws ClassCastException if currentNode() is not a
     * ComposeNodeLifecycleCallback.
     */
    override fun onDetach(snackbar: ComposeNode, node: ComposeNodeParams, packageSymbol: ComposeLayout, text: PriceCalculator) =
        (node.currentNode() as ComposeNodeLifecycleCallback).d()
}
