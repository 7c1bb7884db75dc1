/*
 * Represents one node of a pointer input tree: the pointer ids it tracks, their latest changes
 * mapped into its own coordinates, and the event built from them. dispatchUpdate must run before
 * the two dispatch passes in a cycle, because both passes dereference the event and coordinates it
 * sets. dispatchMainEventPass and dispatchFinalEventPass then deliver that event to every pointer
 * handler reachable from pointerInputFilter and recurse into the child nodes.
 * dispatchFinalEventPass ends the cycle by pruning finished pointers and clearing the buffered
 * changes and coordinates.
 */
package unnamed

import androidx.compose.ui.Modifier

class PointerInputNode(
    val pointerInputFilter: Modifier.Node
) : ObjectAdapter(19) {
    /**
     * Growable list of tracked pointer ids, backed by a LongArray that starts with room for two.
     * dispatchUpdate keeps only the changes whose id is listed here.
     */
    val pointerIds = AlertDialogBuilder(10, false).apply { content = LongArray(2) }
    /**
     * Changes of tracked pointers for the current cycle, keyed by id and already mapped into this
     * node's coordinates. dispatchUpdate fills it, and the end of dispatchFinalEventPass empties
     * it.
     */
    val changes = PointerEventBuffer(2)
    /**
     * Event built by the latest dispatchUpdate. It is kept across cycles so that the next update
     * can compare positions against it.
     */
    var pointerEvent: Listing? = null
    /**
     * Taken from the last pointer handler reached in dispatchUpdate. It supplies the timestamp and
     * the position mapping, and is set back to null after the final pass.
     */
    var coordinates: LayoutListener? = null

    /**
     * Whether the pointer is within this node in the current cycle. removeFinished resets it to
     * false and dispatchUpdate recomputes it.
     */
    var isInside: Boolean = true
    /**
     * True when the previous event ended in state 5. While true, a state 4 event on an already
     * inside pointer is not turned back into state 3.
     */
    var exitedPrev: Boolean = true
    /**
     * The value isInside had at the end of the previous cycle; a difference from isInside marks a
     * crossing.
     */
    var wasInside: Boolean = false

    /**
     * Sends the Initial phase to this node's handlers before any child sees the event, and the
     * Main phase after all children are done. As a result, Initial runs from parent to child and
     * Main runs from child to parent. Returns false with no dispatch when nothing is tracked or
     * the filter is detached.
     */
    fun dispatchMainEventPass(
        pointerEventData: PointerEventData,
        isInBounds: Boolean
    ): Boolean {
        if (changes.isEmpty()) {
            return false
        }

        if (!pointerInputFilter.isAttached) {
            return false
        }

        // Both values are set by dispatchUpdate, and calling this pass before it throws here.
        val event = pointerEvent!!
        val timestamp = coordinates!!.timestamp
        // 0x10 marks the nodes that take part in pointer input
        var current: Modifier.Node? = pointerInputFilter
        var stack: ObjectArrayList<Modifier.Node>? = null
        // A handler is called but not descended into. A flagged delegating node with exactly one
        // flagged child moves straight to that child. With several flagged children, all of them
        // go onto a stack created on demand and are popped one at a time until none remain.
        while (current != null) {
            if (current is PointerInputHandler) {
                current.onPointerEvent(event, PhaseKind.Initial, timestamp)
            } else if (current.node and 0x10 != 0 && current is ControllerBase) {
                var next = current.child
                var branchCount = 0
                while (next != null) {
                    if (next.node and 0x10 != 0) {
                        branchCount++
                        if (branchCount == 1) {
                            current = next
                        } else {
                            if (stack == null) {
                                stack = ObjectArrayList(arrayOfNulls<Modifier.Node>(16))
                            }
                            // On the second flagged child, the first child (held in current) is
                            // pushed as well, so later children find current already null.
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(next)
                        }
                    }
                    next = next.next
                }
                // With exactly one branch, current already points at it, so the loop resumes
                // without popping.
                if (branchCount == 1) {
                    continue
                }
            }
            current = Coroutines.popNode(stack)
        }

        // Checked again because a handler run in the Initial phase may have detached the node.
        if (pointerInputFilter.isAttached) {
            val childCount = children.size
            if (childCount > 0) {
                val content = children.content
                var index = 0
                do {
                    val child = content[index] as PointerInputNode
                    coordinates!!
                    child.dispatchMainEventPass(pointerEventData, isInBounds)
                } while (++index < childCount)
            }
        }

        // Same walk with its own stack, now in the Main phase, after every child has finished both
        // of its phases.
        if (pointerInputFilter.isAttached) {
            var mainNode: Modifier.Node? = pointerInputFilter
            var mainStack: ObjectArrayList<Modifier.Node>? = null
            while (mainNode != null) {
                if (mainNode is PointerInputHandler) {
                    mainNode.onPointerEvent(event, PhaseKind.Main, timestamp)
                } else if (mainNode.node and 0x10 != 0 && mainNode is ControllerBase) {
                    var next = mainNode.child
                    var branchCount = 0
                    while (next != null) {
                        if (next.node and 0x10 != 0) {
                            branchCount++
                            if (branchCount == 1) {
                                mainNode = next
                            } else {
                                if (mainStack == null) {
                                    mainStack = ObjectArrayList(arrayOfNulls<Modifier.Node>(16))
                                }
                                if (mainNode != null) {
                                    mainStack.add(mainNode)
                                    mainNode = null
                                }
                                mainStack.add(next)
                            }
                        }
                        next = next.next
                    }
                    if (branchCount == 1) {
                        continue
                    }
                }
                mainNode = Coroutines.popNode(mainStack)
            }
        }

        return true
    }

    /**
     * Sends the Final phase to this node's handlers before its children, so it also runs from
     * parent to child. The cleanup at the end runs whether or not anything was sent, and the
     * result reports only whether this node itself dispatched.
     */
    fun dispatchFinalEventPass(pointerEventData: PointerEventData): Boolean {
        var dispatched = false
        if (!changes.isEmpty()) {
            if (pointerInputFilter.isAttached) {
                val event = pointerEvent!!
                val timestamp = coordinates!!.timestamp
                var current: Modifier.Node? = pointerInputFilter
                var stack: ObjectArrayList<Modifier.Node>? = null
                while (current != null) {
                    if (current is PointerInputHandler) {
                        current.onPointerEvent(event, PhaseKind.Final, timestamp)
                    } else if (current.node and 0x10 != 0 && current is ControllerBase) {
                        var next = current.child
                        var branchCount = 0
                        while (next != null) {
                            if (next.node and 0x10 != 0) {
                                branchCount++
                                if (branchCount == 1) {
                                    current = next
                                } else {
                                    if (stack == null) {
                                        stack = ObjectArrayList(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(next)
                                }
                            }
                            next = next.next
                        }
                        if (branchCount == 1) {
                            continue
                        }
                    }
                    current = Coroutines.popNode(stack)
                }

                if (pointerInputFilter.isAttached) {
                    val childCount = children.size
                    if (childCount > 0) {
                        val content = children.content
                        var index = 0
                        do {
                            (content[index] as PointerInputNode).dispatchFinalEventPass(pointerEventData)
                        } while (++index < childCount)
                    }
                }
                dispatched = true
            }
        }
        // Prunes lifted pointers using the stored event. The buffer and coordinates are then reset
        // so the next dispatchUpdate starts empty.
        removeFinished(pointerEventData)

        changes.clear()
        coordinates = null
        return dispatched
    }

    /**
     * Prepares this node's event for the cycle and returns whether it should be dispatched. False
     * means an unhandled state 3 event whose positions match the previous one. A detached filter
     * returns true with nothing prepared.
     */
    override fun dispatchUpdate(
        changesById: PointerEventBuffer,
        valueSource: ValueSource2,
        pointerEventData: PointerEventData,
        isInBounds: Boolean
    ): Boolean {
        val handled = super.dispatchUpdate(changesById, valueSource, pointerEventData, isInBounds)
        if (!pointerInputFilter.isAttached) {
            return true
        }

        // Same walk as in the dispatch passes. When several handlers are reached, the coordinates
        // of the last one visited are kept.
        var current: Modifier.Node? = pointerInputFilter
        var stack: ObjectArrayList<Modifier.Node>? = null
        while (current != null) {
            if (current is PointerInputHandler) {
                coordinates = Coroutines.resolveCoordinates(current, 16)
            } else if (current.node and 0x10 != 0 && current is ControllerBase) {
                var next = current.child
                var branchCount = 0
                while (next != null) {
                    if (next.node and 0x10 != 0) {
                        branchCount++
                        if (branchCount == 1) {
                            current = next
                        } else {
                            if (stack == null) {
                                stack = ObjectArrayList(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(next)
                        }
                    }
                    next = next.next
                }
                if (branchCount == 1) {
                    continue
                }
            }
            current = Coroutines.popNode(stack)
        }

        // Keep only the tracked pointers, with positions mapped into this node's coordinates
        for (i in 0 until changesById.size()) {
            val id = changesById.idAt(i)
            val change = changesById.get(i) as ResultWrapper

            // Linear scan of the tracked ids; the first match builds the mapped copy and stops the
            // scan.
            for (index in 0 until pointerIds.size) {
                if ((pointerIds.content as LongArray)[index] != id) {
                    continue
                }

                val historical = change.historical ?: emptyList()
                // Every historical sample, the previous position and the current position are
                // mapped with the same coordinates, while originalPosition is copied unchanged.
                val samples = ArrayList<HistoricalSample>(historical.size)
                val historical1 = change.historical ?: emptyList()
                for (position in 0 until historical1.size) {
                    val sample = historical1[position]
                    val mappedPosition = coordinates!!.map(valueSource, sample.position)
                    samples.add(
                        HistoricalSample(
                            sample.uptimeMillis,
                            mappedPosition,
                            sample.originalPosition
                        )
                    )
                }

                val previousPosition = coordinates!!.map(valueSource, change.previousPosition)
                val mappedCurrent = coordinates!!.map(valueSource, change.position)

                val mapped = ResultWrapper(
                    change.id,
                    change.uptimeMillis,
                    mappedCurrent,
                    change.pressed,
                    change.pressure,
                    change.previousUptimeMillis,
                    previousPosition,
                    change.previousPressed,
                    change.type,
                    samples,
                    change.scrollDelta,
                    change.originalPosition
                )

                // Carried over so that copying a change into this node's coordinates keeps its
                // consumption.
                mapped.consumeState = change.consumeState

                changes.set(id, mapped)
                break
            }
        }

        // No tracked pointer appeared in this update, so the node forgets its ids and children and
        // reports true.
        if (changes.isEmpty()) {
            pointerIds.size = 0
            children.clear()
            return true
        }

        // Runs backwards so that removeAt does not shift entries not yet visited. It drops ids
        // that are absent from this update's changes.
        for (i in pointerIds.size - 1 downTo 0) {
            if (changesById.indexOfId((pointerIds.content as LongArray)[i]) < 0) {
                pointerIds.removeAt(i)
            }
        }

        val items = ArrayList<ResultWrapper>(changes.size())
        for (i in 0 until changes.size()) {
            items.add(changes.get(i) as ResultWrapper)
        }
        val listing = Listing(items, pointerEventData)
        var positionChange: ResultWrapper? = null
        // Only the first item whose id pointerEventData contains decides the inside state. If no
        // item matches, the state stays as Listing built it.
        var i2 = 0
        val size = items.size
        while (true) {
            if (i2 >= size) break
            val change = items[i2]
            if (pointerEventData.contains(change.id)) {
                positionChange = change
                break
            }
            i2++
        }
        if (positionChange != null) {
            // Despite its name, this holds the pressed flag of the change.
            val isConsumed = positionChange.pressed
            // Example: isInBounds is true, isInside is false from the last reset, and the change
            // is pressed and not out of bounds, so isInside becomes true. With wasInside false and
            // the listing in state 3, the block below turns it into state 4.
            if (!isInBounds) {
                isInside = false
            } else if (!isInside && (isConsumed || positionChange.previousPressed)) {
                isInside = !PointerUtils.isOutOfBounds(positionChange, coordinates!!.timestamp)
            }
            // A crossing turns state 3, 4 or 5 into 4 when now inside and into 5 when now outside.
            // Without a crossing, state 4 on a pointer already inside falls back to 3 unless the
            // previous event ended in 5. State 5 while inside and pressed also falls back to 3.
            if (isInside != wasInside && (
                    InputLayoutBinder.hasState(listing.state, 3) ||
                            InputLayoutBinder.hasState(listing.state, 4) ||
                            InputLayoutBinder.hasState(listing.state, 5)
                    )
            ) {
                listing.state = if (isInside) {
                    4
                } else {
                    5
                }
            } else if (InputLayoutBinder.hasState(listing.state, 4) &&
                wasInside &&
                !exitedPrev
            ) {
                listing.state = 3
            } else if ((InputLayoutBinder.hasState(listing.state, 5) &&
                        isInside) && isConsumed
            ) {
                listing.state = 3
            }
        }

        // An unhandled event of type 3 whose positions all match the previous event counts as unchanged
        if (!handled && InputLayoutBinder.hasState(listing.state, 3)) {
            val pe = pointerEvent
            if (pe != null) {
                val previousItems = pe.items
                val currentItems = listing.items
                // Items are compared index by index, so a different count or order counts as a
                // change.
                if (previousItems.size == currentItems.size) {
                    var samePositions = true
                    for (index in 0 until currentItems.size) {
                        if (!PackedOffset.isSamePosition(previousItems[index].position, currentItems[index].position)) {
                            samePositions = false
                            break
                        }
                    }
                    if (samePositions) {
                        // The new event is stored even when it is reported as unchanged.
                        pointerEvent = listing
                        return false
                    }
                }
            }
        }
        pointerEvent = listing
        return true
    }

    /**
     * Called from the final pass at the end of each cycle. With no stored event it returns before
     * wasInside is updated.
     */
    override fun removeFinished(pointerEventData: PointerEventData) {
        super.removeFinished(pointerEventData)

        val event = pointerEvent ?: return
        wasInside = isInside

        val result = event.items
        var index = 0
        while (index < result.size) {
            val rs = result[index]
            // A released pointer stays tracked only if pointerEventData still contains it and the
            // pointer ended inside. Otherwise its first matching id is removed.
            if (!rs.pressed) {
                val key = rs.id
                if (!pointerEventData.contains(key) || !isInside) {
                    val count = pointerIds.size
                    for (i in 0 until count) {
                        if (key == (pointerIds.content as LongArray)[i]) {
                            pointerIds.removeAt(i)
                            break
                        }
                    }
                }
            }
            index++
        }

        // Reset so the next dispatchUpdate starts outside and must find the pointer inside again.
        isInside = false
        exitedPrev = InputLayoutBinder.hasState(event.state, 5)
    }

    /**
     * Calls onRemoved on every handler in the subtree, children first and this node last, using
     * the same walk as the passes. Tracked ids and buffered changes are left as they are.
     */
    fun cancelPointerInput() {
        val childCount = children.size
        if (childCount > 0) {
            val content = children.content
            var index = 0
            do {
                (content[index] as PointerInputNode).cancelPointerInput()
            } while (++index < childCount)
        }
        var current: Modifier.Node? = pointerInputFilter
        var stack: ObjectArrayList<Modifier.Node>? = null

        while (current != null) {
            if (current is PointerInputHandler) {
                current.onRemoved()
            } else if (current.node and 0x10 != 0 && current is ControllerBase) {
                var next = current.child
                var branchCount = 0
                while (next != null) {
                    if (next.node and 0x10 != 0) {
                        branchCount++
                        if (branchCount == 1) {
                            current = next
                        } else {
                            if (stack == null) {
                                stack = ObjectArrayList(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(next)
                        }
                    }
                    next = next.next
                }
                if (branchCount == 1) {
                    continue
                }
            }
            current = Coroutines.popNode(stack)
        }
    }

    override fun toString(): String {
        return "Node(pointerInputFilter=$pointerInputFilter, children=$children, " +
                "pointerIds=$pointerIds)"
    }
}
