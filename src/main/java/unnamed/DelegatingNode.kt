/*
 * Lookahead delegate that routes measuring and every intrinsic query through the owner's
 * measurePolicy. Each call passes this delegate and the delegate returned by the owner's
 * intrinsicScope at that moment. intrinsicScope and its currentDelegate must both be non-null when
 * any of these methods runs, otherwise the !! throws.
 */
package unnamed

class DelegatingNode(val owner: DebugLayoutNode) : LookaheadDelegate(owner) {

    override fun maxIntrinsicWidth(height: Int): Int =
        owner.measurePolicy.run {
            val delegate = owner.intrinsicScope!!.currentDelegate()!!
            maxIntrinsicWidth(this@DelegatingNode, delegate, height)
        }


    override fun minIntrinsicWidth(height: Int): Int =
        owner.measurePolicy.run {
            val delegate = owner.intrinsicScope!!.currentDelegate()!!
            minIntrinsicWidth(this@DelegatingNode, delegate, height)
        }

    override fun maxIntrinsicHeight(width: Int): Int =
        owner.measurePolicy.run {
            val delegate = owner.intrinsicScope!!.currentDelegate()!!
            maxIntrinsicHeight(this@DelegatingNode, delegate, width)
        }

    /**
     * Checks the constraints first, stores the policy's result on this delegate, and returns the
     * delegate itself as the Placeable.
     */
    override fun measure(constraints: Long): Placeable {
        checkConstraints(constraints)
        val result = owner.measurePolicy.run {
            val delegate = owner.intrinsicScope!!.currentDelegate()!!
            measure(this@DelegatingNode, delegate, constraints)
        }
        LookaheadDelegate.setMeasureResult(this, result)
        return this
    }

    override fun minIntrinsicHeight(width: Int): Int =
        owner.measurePolicy.run {
            val delegate = owner.intrinsicScope!!.currentDelegate()!!
            minIntrinsicHeight(this@DelegatingNode, delegate, width)
        }

    /**
     * Every lookup writes its value into alignmentCache, overwriting any earlier entry for the
     * same line.
     */
    override fun get(alignmentLine: AlignmentLine): Int =
        getAlignmentLine(this, alignmentLine).also {
            alignmentCache[alignmentLine] = it
        }
}
