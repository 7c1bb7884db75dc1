/*
 * Notification node that carries a circular progress item and reports a fixed progress-bar id and
 * its own class as its type.
 */
package unnamed

import kotlin.reflect.KClass

class ProgressBarNode(val progressBar: CircularProgressItem) : NotificationType {
    override val id: Identifier
        get() = NodeIds.PROGRESS_BAR

    override val type: KClass<*>
        get() = ProgressBarNode::class
}
