package unnamed

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** A result a step screen waits to send once: the request it answers and the event it sends. */
class PendingStepResult(var requestCode: Int?, val event: Any?)

/** Whether a step state's first action is still to be taken as a valid-account one. */
class StepConsumable {
    val pending = AtomicBoolean(false)
}

private val pendingResults = WeakHashMap<UiNode, PendingStepResult>()

private val consumables = WeakHashMap<UiNode, StepConsumable>()

/** The result the step state still has to send, if any. */
var UiNode.pendingResult: PendingStepResult?
    get() = pendingResults[this]
    set(value) {
        pendingResults[this] = value
    }

val UiNode.consumable: StepConsumable
    get() = consumables.getOrPut(this) { StepConsumable() }
