/*
 * Zero-argument callback on a CompatModifierNode. Kind 0 refreshes the node; any other kind hands
 * the node to its element as a LocalConsumer.
 */
package unnamed

/**
 * Callback bound to a compatibility modifier node; [kind] selects the action.
 */
class ComposeCallbackLambda(node: CompatModifierNode?, kind: Int) : ArityLambda(0), Function0<Any?> {

    @JvmField
    val kind: Int = kind
    @JvmField
    val node: CompatModifierNode? = node

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                this.node!!.refresh()
                return Unit
            }
            else -> {
                // The element must be a LocalConsumer or the cast throws; the node itself is
                // passed back as the argument.
                val target = this.node!!
                (target.element as LocalConsumer).onLocalsUpdated(target)
                return Unit
            }
        }
    }
}
