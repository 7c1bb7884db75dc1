/*
 * A function object whose behaviour is chosen by kind. Kinds 0 and 1 cancel, then relaunch, the
 * primary or secondary task on the view handler, handling the non-null argument. Any other kind,
 * including 2 from the no-argument constructor, sets enabled on a toggle state target if there is
 * one.
 */
package unnamed

class DispatchLambda : (Any?) -> Any? {
    val kind: Int
    var target: Any? = null

    constructor() {
        kind = 2
    }

    constructor(handler: ViewHandler, kind: Int) {
        this.kind = kind
        target = handler
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val e = target as ViewHandler
                val action = actionHandlerFor(PrimaryTask)
                val value = p1!!
                // Cancels any earlier task for this action before launching the new one.
                e.cancelTask(action)
                e.launchTask(action, block = { e.handle(value) })
            }
            1 -> {
                val e = target as ViewHandler
                val action = actionHandlerFor(SecondaryTask)
                val value = p1!!
                e.cancelTask(action)
                e.launchTask(action, block = { e.handle(value) })
            }
            else -> {
                val t = p1 as Boolean
                val e = target as ToggleState?
                e?.let { it.enabled = t }
            }
        }
        return Unit
    }
}
