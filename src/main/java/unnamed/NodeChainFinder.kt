/*
 * Finds the first PointerInputNode in a layout node's modifier chain and wraps that node's node in
 * a new BoundsHolder. It walks the chain from its head through child links, using bit 8 of kindSet
 * and aggregateChildKindSet to skip nodes that cannot match. It goes into delegating nodes
 * depth-first, using a NodeVector as a stack.
 */
package unnamed

import androidx.compose.ui.Modifier

class NodeChainFinder constructor(@JvmField val layoutNode: androidx.compose.ui.node.a) {

    fun createNodeDelegate(): BoundsHolder {
        val layoutNode = layoutNode
        var head: Modifier.Node? =
            layoutNode.y0.X as Modifier.Node?
        var pointerInputNode: PointerInputNode? = null
        // Walk the chain (and nested delegates) for the first node of kind 8 that is a PointerInputNode.
        if ((head!!.aggregateChildKindSet and 8) != 0) {
            // The walk ends at the chain's end, or once no node after head carries bit 8 in
            // aggregateChildKindSet.
            search@ while (head != null) {
                if ((head.kindSet and 8) != 0) {
                    var current: Modifier.Node? = head
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is PointerInputNode) {
                            pointerInputNode = current
                            break@search
                        }
                        // One matching delegate replaces current with no stack. With delegates A
                        // and B both matching, A becomes current, then at B both A and B are
                        // pushed and current is cleared.
                        if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                            var delegate: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next pending node from the stack when current neither matched
                        // nor had exactly one matching delegate.
                        current = NodeVectors.pop(stack)
                    }
                }
                if ((head.aggregateChildKindSet and 8) == 0) {
                    break
                }
                head = head.child
            }
        }
        // The !! throws NullPointerException when the walk found no PointerInputNode.
        val target = (pointerInputNode!! as Modifier.Node).node
        return BoundsHolder(
            target,
            false,
            layoutNode, PointerEvent()
        )
    }
}
