@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo

/** The applier a layout node of the ui tree needs. */
typealias NodeApplier = Applier<*>

/** Receiver handed to a layout's modifier materializer. */
internal typealias UpdaterScope = SkippableUpdater<ComposeUiNode>

object ComposeErrors {
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}

object NodeUpdater {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}

object ModifierSupport {
    internal fun materializerOf(modifier: Modifier) =
        androidx.compose.ui.layout.materializerOf(modifier) as Function3<UpdaterScope, Composer, Int, Unit>

    fun composed(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>) =
        modifier.composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)
}

/** The steps a layout node's emission shares: key hash, content start, closing of its groups. */
object ComposeLayoutSupport {
    internal fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, block)
    }

    internal fun startContent(changed: Int, content: Function3<UpdaterScope, Composer, Int, Unit>, scope: UpdaterScope, composer: Composer, key: Int) {
        content.invoke(scope, composer, changed)
        composer.startReplaceGroup(key)
    }

    /** Closes one group per flag, innermost first; a true flag closes a node. */
    fun endLayout(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
