/*
 * Keeps per-node flags for node and a count that spreads up the tree. The node's own placed and
 * focused flags together add at most 1 to count. Whenever count crosses zero, the tracker reached
 * through node.q()?.z0 gains or loses 1, so an ancestor's count also includes its children whose
 * count is non-zero. refreshParentData reloads the values held in sync and pending when their
 * flags are set and asks the parent node to update.
 */
package unnamed

class ModifierNodeTracker(@JvmField val node: androidx.compose.ui.node.a) {
    @JvmField
    var attached: Boolean = false

    @JvmField
    var placed = false
    @JvmField
    var inserted: Boolean = false

    @JvmField
    var pending: AV0? = null
    @JvmField
    val sync = BV0(this)
    @JvmField
    var focused = false
    @JvmField
    var measured = false

    @JvmField
    var hovered = false
    @JvmField
    var pressed = false

    @JvmField
    var needPruneDepth = false
    @JvmField
    var depth = 0
    @JvmField
    var previousDepth = 0
    @JvmField
    var state = 5
    @JvmField
    var constraints = LH.b(0, 0, 15)
    @JvmField
    var count = 0
    @JvmField
    val lookaheadPassDelegate = vJ0(5, this)
    @JvmField
    var needDepthPropagation = false

    val nodeState: kd1
        get() = node.y0.v as kd1

    /**
     * Adds 1 only when the node was not already focused and removes 1 only when it is not focused.
     * Example: placing gives 1, focusing keeps 1, unfocusing keeps 1, and unplacing drops it to 0.
     */
    fun updatePlaced(isPlaced: Boolean) {
        if (placed != isPlaced) {
            placed = isPlaced
            if (isPlaced && !focused) {
                updateCount(count + 1)
            } else if (!isPlaced && !focused) {
                updateCount(count - 1)
            }
        }
    }

    /**
     * Only a crossing of zero reaches the parent: 0 to 3 adds 1 there, 3 to 5 changes nothing and
     * 5 to 0 removes 1. The parent applies the same rule, so the change climbs until some ancestor
     * does not cross zero or there is no parent.
     */
    fun updateCount(value: Int) {
        val oldCount = count
        count = value
        if (oldCount == 0 != (value == 0)) {
            val parent = node.q()?.z0
            parent?.updateCount(if (value == 0) parent.count - 1 else parent.count + 1)
        }
    }

    fun updateFocused(isFocused: Boolean) {
        if (focused != isFocused) {
            focused = isFocused
            if (isFocused && !placed) {
                updateCount(count + 1)
            } else if (!isFocused && !placed) {
                updateCount(count - 1)
            }
        }
    }

    fun refreshParentData() {
        val sync = this.sync
        val parentData = sync.s0
        val owner = sync.G0
        // This part runs only while sync.r0 is set and either sync.s0 or owner.nodeState.j() is
        // non-null. It clears r0, stores the fresh value in s0 and calls a.Q on the parent.
        if ((parentData != null || owner.nodeState.j() != null) && sync.r0) {
            sync.r0 = false
            sync.s0 = owner.nodeState.j()
            val parent = node.q()
            if (parent != null) {
                androidx.compose.ui.node.a.Q(parent, false, 3)
            }
        }
        val syncPending = pending
        if (syncPending != null) {
            val tracker = syncPending.z0
            // With no stored x0 and a null lookahead value the method returns early, and w0 stays
            // set so a later call can still apply it. K0() must not be null here, or the !! throws
            // NullPointerException.
            if (syncPending.x0 == null) {
                val lookahead = tracker.nodeState.K0()!!
                if (lookahead.k0.j() == null) {
                    return
                }
            }
            if (syncPending.w0) {
                syncPending.w0 = false
                syncPending.x0 = tracker.nodeState.K0()!!.k0.j()
                // EG2.N(node) picks whether a.Q or a.O is called on the parent after x0 is
                // refreshed.
                if (EG2.N(node)) {
                    val parent = node.q()
                    if (parent != null) {
                        androidx.compose.ui.node.a.Q(parent, false, 3)
                    }
                } else {
                    val parent = node.q()
                    if (parent != null) {
                        androidx.compose.ui.node.a.O(parent, false, 3)
                    }
                }
            }
        }
    }
}
