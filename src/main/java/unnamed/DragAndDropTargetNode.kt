/*
 * Routes drag-and-drop events from this node to the descendant nodes that traverseDescendants
 * reaches, remembering at most one active descendant in child. Start is offered to descendants
 * until one accepts. Moves pick the descendant under the drag position and drive its enter, exit
 * and move calls. Drop and dragDropped go only to child, and end reaches every descendant. child
 * is cleared on detach, exit and end, so the next move begins by sending enter again.
 */
package unnamed

import android.view.DragEvent

public class DragAndDropTargetNode : ModifierNode(), TraversableNode, DragAndDropTarget {
    override val traverseKey: Any
        get() = DragAndDropTraversableKey

    /**
     * The current child DragAndDropTarget we are dispatching events to.
     */
    public var child: DragAndDropTargetNode? = null

    override fun onDetach() {
        child = null
    }

    override fun onStarted(event: WrapperAdapter): Boolean {
        if (!isAttached) return false
        var isAccepted = false
        traverseDescendants(this) { target ->
            val started = target.onStarted(event)
            // Traversal stops at the first acceptance, so the result is true only if some
            // descendant accepted.
            isAccepted = started
            if (started) TraverseDescendantsAction.CancelTraversal
            else TraverseDescendantsAction.ContinueTraversal
        }
        return isAccepted
    }

    override fun onMoved(event: WrapperAdapter) {
        val previousTarget = child

        // Keep the previous target while it still contains the drag position.
        val currentTarget =
            if (
                previousTarget != null &&
                containsPosition(previousTarget, (event.dragEvent as DragEvent).let { offsetOf(it.x, it.y) })
            ) {
                // Reusing the old target skips a new search and keeps the same child for as long
                // as the pointer stays inside it.
                previousTarget
            } else if (node.isAttached) {
                // Search for a new target
                var newTarget: DragAndDropTargetNode? = null
                // Takes the first descendant found that contains the drag position.
                traverseDescendants(this) { target ->
                    if (containsPosition(target, (event.dragEvent as DragEvent).let { offsetOf(it.x, it.y) })) {
                        newTarget = target
                        TraverseDescendantsAction.CancelTraversal
                    } else TraverseDescendantsAction.ContinueTraversal
                }
                newTarget
            } else {
                null
            }

        // Transitions are as follows. None to A sends enter then move to A. A to none sends exit
        // to A. A to B sends exit to A, then enter and move to B. A to A sends only move.
        if (currentTarget != null && previousTarget == null) {
            currentTarget.onEntered(event)
            currentTarget.onMoved(event)
        } else if (currentTarget == null && previousTarget != null) {
            previousTarget.onExited(event)
        } else if (currentTarget != previousTarget) {
            previousTarget?.onExited(event)
            if (currentTarget != null) {
                currentTarget.onEntered(event)
                currentTarget.onMoved(event)
            }
        } else {
            currentTarget?.onMoved(event)
        }

        // Set the new target
        child = currentTarget
    }

    override fun onEntered(event: WrapperAdapter) {
        child?.onEntered(event)
    }

    override fun onExited(event: WrapperAdapter) {
        child?.onExited(event)
        child = null
    }

    override fun onDrop(event: WrapperAdapter): Boolean {
        return child?.onDrop(event) ?: false
    }

    override fun onEnded(event: WrapperAdapter) {
        if (!node.isAttached) return
        // Every descendant reached is told the drag ended.
        traverseDescendants(this) { target ->
            target.onEnded(event)
            TraverseDescendantsAction.ContinueTraversal
        }
        child = null
    }

    override fun onDragDropped(event: WrapperAdapter) {
        child?.onDragDropped(event)
    }
}
