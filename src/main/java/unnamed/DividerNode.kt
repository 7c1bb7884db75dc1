/*
 * Wraps a DividerAction as a Divider whose type is DividerNode and whose id is a new
 * IdentifierImpl per instance.
 */
package unnamed

import kotlin.reflect.KClass

class DividerNode(
    val divider: DividerAction
) : Divider {
    override val type: KClass<out Divider>
        get() = DividerNode::class

    override val id: DialogAction = IdentifierImpl()
}
