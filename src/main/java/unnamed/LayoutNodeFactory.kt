/*
 * Produces a UiLayoutNode on demand: each invoke checks that view is an Owner and throws
 * ClassCastException if it is not, then builds a fresh ComposeViewParams from the captured values
 * and returns its layout node.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class LayoutNodeFactory(
    val context: Context,
    val factory: Function1<UiLayoutNode, Unit>,
    val parentComposeContext: ComposeContext,
    val density: ValueValidator,
    val compositeKeyHash: Int,
    val view: View,
) : Function0<UiLayoutNode> {
    override fun invoke(): UiLayoutNode {
        view as Owner

        return ComposeViewParams(
            context,
            factory,
            parentComposeContext,
            density,
            compositeKeyHash,
            view
        ).getLayoutNode()
    }
}
