@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/** Writes a value into the current layout node through the given setter. */
object NodeUpdates {
    fun <V> set(composer: Composer, value: V, setter: ComposeUiNode.(V) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }
}

/** The node steps an inlined layout call performs around its content. */
object ComposeHelpers {
    fun updateCompositeHash(hash: Int, composer: Composer, key: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    fun startContent(changed: Int, modifier: Modifier, updater: Any, composer: Composer, key: Int) {
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(key)
    }

    // Closes the content group, the node, and the two groups opened before the node. The column's
    // form ([c]) also closes its items' group, opened inside the content group, and leaves the
    // outermost group to its caller.
    fun endContent(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.endReplaceGroup()
        if (c) composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
        if (!c) composer.endReplaceGroup()
    }
}
