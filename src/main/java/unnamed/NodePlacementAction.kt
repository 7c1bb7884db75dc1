/*
 * Places a layout node's lookahead delegate at a fixed offset. It takes the placement scope from
 * the node's parent coordinator when one is available and falls back to the owner view's scope
 * otherwise.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class NodePlacementAction(
    val node: PassDelegate,
    val scope: NodeOwner,
    val offset: Long,
) : LambdaBase(0), Function0<Unit> {

    override fun invoke(): Unit {
        val delegate = node
        val isLookaheadRoot = CoroutineUtils.isLookaheadRoot(delegate.layoutNode)
        var placementScope: PlacementContext? = null
        // A lookahead root uses the parent coordinator's own scope, while other nodes use the
        // scope of the parent's lookahead delegate, if there is one.
        if (isLookaheadRoot) {
            val wrapper = delegate.outerCoordinator().wrappedBy
            if (wrapper != null) {
                placementScope = wrapper.placementScope
            }
        } else {
            val wrapper = delegate.outerCoordinator().wrappedBy
            if (wrapper != null) {
                val lookahead = wrapper.lookaheadDelegate()
                if (lookahead != null) {
                    placementScope = lookahead.placementScope
                }
            }
        }
        // fall back to the owner's scope when no parent scope is available
        val scopeToUse = placementScope ?: (scope as AndroidOwnerView).placementScope
        val lookaheadDelegate = delegate.outerCoordinator().lookaheadDelegate()
        // Throws IllegalStateException when the outer coordinator has no lookahead delegate.
        checkNotNull(lookaheadDelegate)
        PlacementContext.placeAt(scopeToUse, lookaheadDelegate, offset)
        return Unit
    }
}
