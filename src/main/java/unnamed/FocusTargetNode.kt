/*
 * Compose modifier node that tracks one focus target's state and keeps the focus event nodes
 * around it notified. State is read through getFocusState, which prefers a pending value in the
 * owner's focus transaction map over the committed focusState field. setFocusState writes only to
 * that pending map. refreshFocusState and updateFocusProperties re-read the properties that
 * fetchFocusProperties collects from this node up to the next enclosing node of kind 0x400, and
 * clear focus when those properties forbid it. deactivateFocus and invalidateFocusTargets notify
 * focus event nodes on this node and its ancestors.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import java.util.LinkedHashMap

class FocusTargetNode : ModifierNodeBase(), ReadsObserver, FocusTargetMarker, NodeMarker {
    @JvmField
    var focusState: FocusStatus = FocusStatus.Inactive

    @JvmField
    var isFocusInitialized = false

    @JvmField
    var isFocusCallbackPending = false

    /**
     * updateFocusProperties may clear focus. Comparing the state before and after means event
     * nodes are invalidated only when the visible state really changed, so a refresh with no
     * change sends nothing.
     */
    override fun refreshFocusState() {
        val previousState = getFocusState()
        updateFocusProperties()
        if (previousState != getFocusState()) {
            ContinuationState.invalidateFocusEvent(this)
        }
    }

    override fun deactivateFocus() {
        // Branches on the enum ordinal. Ordinals 0 and 2 ask the owner's focus coordinator to
        // clear focus with both flags true. Ordinal 1 moves this node to Inactive inside a
        // transaction. Ordinal 3 only notifies event nodes. Any other ordinal does nothing.
        when (getFocusState().ordinal) {
            0, 2 -> ((Coroutines.requireOwner(this) as ComposeOwnerView).getFocusOwner() as FocusCoordinatorImpl)
                .clearFocus(true, true)
            1 -> {
                // Event nodes are invalidated before the Inactive state is written into the
                // transaction.
                invalidateFocusTargets()
                val transactions = FocusNodeUtils.requireFocusTransactions(this)
                try {
                    // A transaction that is still running is cancelled before a new one starts
                    if (transactions.ongoing) {
                        FocusTransactions.cancel(transactions)
                    }
                    // Marks the transaction as running before setFocusState writes to it. The
                    // commit in finally runs even if the write throws.
                    transactions.ongoing = true
                    setFocusState(FocusStatus.Inactive)
                } finally {
                    FocusTransactions.commit(transactions)
                }
            }
            3 -> invalidateFocusTargets()
        }
    }

    /**
     * Finds the focus owner through the layout node. If no owner or transaction manager is
     * reachable, or the map has no entry for this node, the committed field is returned. Example:
     * after setFocusState(Inactive) and before commit, this returns Inactive even if focusState
     * still holds another value.
     */
    fun getFocusState(): FocusStatus {
        val focusOwner = (node.coordinator?.layoutNode?.k0 as ComposeOwnerView?)?.getFocusOwner()
        val transactions = (focusOwner as FocusCoordinatorImpl?)?.focusTransactionManager
        if (transactions != null) {
            val pendingState = (transactions.states as LinkedHashMap<Any?, Any?>)[this] as FocusStatus?
            if (pendingState != null) {
                return pendingState
            }
        }
        return focusState
    }

    /**
     * Starts from defaults: focusable, every direction requester set to Default, and enter and
     * exit set to their defaults. A node with no property modifiers above it therefore reports
     * these values. Each property node found is applied to the same object, nearest first.
     */
    fun fetchFocusProperties(): FocusPropertiesData {
        val properties = FocusPropertiesData()
        properties.canFocus = true
        val defaultRequester = FocusRequestHandle.Default
        properties.next = defaultRequester
        properties.previous = defaultRequester
        properties.up = defaultRequester
        properties.down = defaultRequester
        properties.left = defaultRequester
        properties.right = defaultRequester
        properties.start = defaultRequester
        properties.end = defaultRequester
        properties.enter = FocusDefaults.ENTER
        properties.exit = FocusDefaults.EXIT
        val self = node
        // Attachment is required because the walk needs this node's layout node and modifier
        // chain.
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node".toString())
        }
        var layoutNode: LayoutNode? = Coroutines.requireLayoutNode(this)
        var current: ModifierNodeBase? = self
        // Walks up from this node, applying property nodes (kind 0x800) until the next node of kind 0x400
        while (layoutNode != null) {
            // The head's aggregate kind set lets a layout node be skipped without visiting its
            // nodes when its chain has no 0x400 or 0x800 bits.
            if (((layoutNode.y0.head as ModifierNodeBase).aggregateChildKindSet and 0xc00) != 0) {
                while (current != null) {
                    val kindSet = current.kindSet
                    if ((kindSet and 0xc00) != 0) {
                        // The walk starts at this node itself, so its own 0x400 bit does not end
                        // the walk, while its own 0x800 bit is still applied.
                        if (current !== self && (kindSet and 0x400) != 0) {
                            return properties
                        }
                        if ((kindSet and 0x800) != 0) {
                            var candidate: ModifierNodeBase? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusPropertiesModifierNode) {
                                    candidate.applyFocusProperties(properties)
                                } else if ((candidate.kindSet and 0x800) != 0 && candidate is DelegatingTreeNode) {
                                    // With a single matching delegate, the loop follows it
                                    // directly without allocating a stack. With two or more, the
                                    // current candidate and every match are pushed onto a 16-slot
                                    // NodeVector and popped one by one.
                                    var delegate: ModifierNodeBase? = candidate.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x800) != 0) {
                                            if (++matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one match means candidate already points at that
                                    // delegate, so the loop restarts on it. Zero or several
                                    // matches fall through to pop.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // The loop over this node and its delegates ends when pop yields
                                // null.
                                candidate = Coroutines.pop(stack)
                            }
                        }
                    }
                    current = current.parent
                }
            }
            // Moves to the parent layout node and resumes at the tail of its chain. Parent links
            // then visit that chain from tail towards head.
            layoutNode = layoutNode.q()
            val chain = layoutNode?.y0
            current = if (chain != null) chain.tail as ChainTailNode else null
        }
        return properties
    }

    /**
     * Only ordinals 0 and 2 check properties; other states return at once. The reads run inside
     * observeReads with this node as the observer. The lateinit variable must be assigned before
     * the block returns, or the canFocus check throws.
     */
    fun updateFocusProperties() {
        val ordinal = getFocusState().ordinal
        if (ordinal == 0 || ordinal == 2) {
            lateinit var focusProperties: FocusPropertiesState
            Coroutines.observeReads(this) {
                focusProperties = fetchFocusProperties()
            }
            // When the collected properties forbid focus, focus is cleared through the owner's
            // focus coordinator with both flags true.
            if (!focusProperties.canFocus()) {
                ((Coroutines.requireOwner(this) as ComposeOwnerView).getFocusOwner() as FocusCoordinatorImpl)
                    .clearFocus(true, true)
            }
        }
    }

    /**
     * Notifies focus event nodes in two passes: first this node and its delegates, then attached
     * ancestors across parent layout nodes. Unlike fetchFocusProperties, the ancestor pass does
     * not stop at a 0x400 node; it passes over it and keeps climbing to the root.
     */
    fun invalidateFocusTargets() {
        // Focus event nodes (kind 0x1000) of this node and its delegates
        var current: ModifierNodeBase? = node
        var stack: NodeVector? = null
        while (current != null) {
            if (current is FocusEventListenerNode) {
                ContinuationState.invalidateFocusEventNode(current)
            } else if ((current.kindSet and 0x1000) != 0 && current is DelegatingTreeNode) {
                // The delegate expansion works as in fetchFocusProperties, but matches bit 0x1000:
                // one match is followed directly, several go onto a stack.
                var delegate: ModifierNodeBase? = current.delegate
                var matches = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x1000) != 0) {
                        if (++matches == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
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
                if (matches == 1) {
                    continue
                }
            }
            current = Coroutines.pop(stack)
        }
        val self = node
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node".toString())
        }
        // Focus event nodes of attached ancestors, skipping ancestors of kind 0x400
        var ancestor: ModifierNodeBase? = self.parent
        var layoutNode: LayoutNode? = Coroutines.requireLayoutNode(this)
        while (layoutNode != null) {
            if (((layoutNode.y0.head as ModifierNodeBase).aggregateChildKindSet and 0x1400) != 0) {
                while (ancestor != null) {
                    val kindSet = ancestor.kindSet
                    // This test means bit 0x1000 is set and bit 0x400 is clear. For example, a
                    // kind set of 0x1400 is passed over and 0x1000 is visited. Detached ancestors
                    // are passed over as well.
                    if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0 && ancestor.isAttached) {
                        var candidate: ModifierNodeBase? = ancestor
                        var ancestorStack: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is FocusEventListenerNode) {
                                ContinuationState.invalidateFocusEventNode(candidate)
                            } else if ((candidate.kindSet and 0x1000) != 0 && candidate is DelegatingTreeNode) {
                                var delegate: ModifierNodeBase? = candidate.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x1000) != 0) {
                                        if (++matches == 1) {
                                            candidate = delegate
                                        } else {
                                            if (ancestorStack == null) {
                                                ancestorStack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                            }
                                            if (candidate != null) {
                                                ancestorStack.add(candidate)
                                                candidate = null
                                            }
                                            ancestorStack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            candidate = Coroutines.pop(ancestorStack)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.q()
            val chain = layoutNode?.y0
            ancestor = if (chain != null) chain.tail as ChainTailNode else null
        }
    }

    /**
     * Writes only to the pending transaction map, keyed by this node, and leaves focusState
     * untouched. getFocusState returns the new value at once. deactivateFocus marks the
     * transaction ongoing before calling this.
     */
    fun setFocusState(focusState: FocusStatus) {
        (FocusNodeUtils.requireFocusTransactions(this).states as LinkedHashMap<Any?, Any?>).put(this, focusState)
    }
}
