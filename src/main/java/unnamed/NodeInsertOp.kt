/*
 * Replays the insertion of a list of nodes into a ComposeNodeParams handler, starting at the index
 * held in object slot 0. objectParameterName names the two slots, and INSTANCE is the shared
 * instance.
 */
package unnamed

class NodeInsertOp(ints: Int, objects: Int, flags: Int) : ComposeNodeBase(ints, objects, flags) {
    override fun emit(
        composition: ComposeNode,
        composeNodeHandler: ComposeNodeParams<*>,
        builder: ComposeLayout,
        calculator: PriceCalculator
    ) {
        // Example: index 3 with nodes [a, b] calls insertAt(3, a), notifyInserted(3, a),
        // insertAt(4, b), notifyInserted(4, b), so the nodes stay contiguous and in list order; an
        // empty list changes nothing.
        val effectiveNodeIndex: Int = (composition.objectAt(0) as IntHolder).value
        val nodes = composition.objectAt(1) as List<*>
        for (i in nodes.indices) {
            val node = nodes[i]
            @Suppress("UNCHECKED_CAST")
            val handler = composeNodeHandler as ComposeNodeParams<Any?>
            val index = effectiveNodeIndex + i

            handler.insertAt(index, node)
            handler.notifyInserted(index, node)
        }
    }

    override fun objectParameterName(parameter: Int): String = when {
        sameParameter(parameter, 0) -> "effectiveNodeIndex"
        sameParameter(parameter, 1) -> "nodes"
        else -> super.objectParameterName(parameter)
    }

    companion object {
        @JvmField
        val INSTANCE = NodeInsertOp(0, 2, 1)
    }
}
