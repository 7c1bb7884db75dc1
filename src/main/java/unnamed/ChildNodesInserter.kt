/*
 * A node type whose applyChanges takes the array from key.getNodes(0) and calls down on the
 * applier once per element, in array order. getNodeName reports "nodes" when hasFlag matches flag
 * 0 and otherwise defers to ComposeNodeBase.
 */
package unnamed

import androidx.compose.runtime.Applier

/**
 * Passes every node of the nodes parameter to the applier.
 */
class ChildNodesInserter(
    bitField0: Int,
    isLayer: Int,
    format: Int
) : ComposeNodeBase(bitField0, isLayer, format) {
    override fun applyChanges(
        key: ComposeNode,
        applier: Applier<*>,
        itemDisplay: ComposeLayout,
        annotatedString: PriceCalculator
    ) {
        @Suppress("UNCHECKED_CAST")
        val anyApplier = applier as Applier<Any?>
        for (it in key.getNodes(0) as Array<Any?>) {
            anyApplier.down(it)
        }
    }

    override fun getNodeName(fieldNumber: Int): String =
        if (JsonUtils.hasFlag(fieldNumber, 0)) "nodes" else super.getNodeName(fieldNumber)

    companion object {
        val DEFAULT_INSTANCE: ChildNodesInserter

        init {
            // Built once, when the companion object is first used.
            val result = ChildNodesInserter(0, 1, 1)
            DEFAULT_INSTANCE = result
        }
    }
}
