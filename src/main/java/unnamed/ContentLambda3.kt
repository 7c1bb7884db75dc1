/*
 * Acts as a two-argument function whose job depends on mode. Mode 0 is a saver: it runs block on a
 * SaverScope, checks every non-null item of the returned list against the scope's validator, and
 * returns a mutable copy, or null when the list is empty. Any other mode is a composable body: it
 * opens groups and a reusable layout node, sets that node's measure policy, locals and key hash,
 * and then runs block inside it.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

class ContentLambda3(
    val block: (Any?, Any?) -> Any?,
    val mode: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as SaverScope
                // The cast makes block's result a List, so any other result throws
                // ClassCastException before any item is checked.
                val result = block(scope, p2) as List<*>

                for (item in result) {
                    if (item != null) {
                        val validator = scope.validator
                        // When the scope has no validator, nothing is checked and every item
                        // passes.
                        if (validator != null && !validator.isValid(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }

                // An empty list saves as null rather than as an empty list, so restoring cannot
                // tell the two apart.
                return if (result.isNotEmpty()) result.toMutableList() else null
            }

            else -> {
                val composer = p1 as SlotComposer
                // The item is skipped only when the low two bits of p2 equal 2 and the composer is
                // skipping. For example, p2 = 6 gives 6 and 3 = 2, so the item may be skipped,
                // while p2 = 7 gives 3 and always recomposes.
                if ((p2 as Number).toInt() and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a layout node with id "Container" that propagates min constraints and hosts the block
                    val modifier = Modifier.layoutId("Container")
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = BoxMeasurePolicies.remember(Alignments.boxAlignment, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = NodeCallbacks.nodeFactory
                    val content = LayoutMaterializer.materializerOf(modifier)
                    if (composer.applier !is UiApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeCallbacks.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeCallbacks.setLocalMap)
                    val setKeyHash = NodeCallbacks.setKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeGroups.materialize(0, content, SkippableUpdater(composer), composer, 2058660585)
                    block(composer, 0)
                    // These end calls close the groups and the node opened in this branch. Their
                    // number and order must stay matched to the starts above, or the composer's
                    // group stack is left unbalanced.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
                return Unit
            }
        }
    }
}
