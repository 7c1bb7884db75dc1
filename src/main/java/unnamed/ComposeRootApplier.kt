/*
 * Node operation that moves the layout writer to its parent through the applier and then closes
 * the current group; one shared instance is kept.
 */
package unnamed

import androidx.compose.runtime.Applier

class ComposeRootApplier(ints: Int, objects: Int, flags: Int) : ComposeNodeBase(ints, objects, flags) {
    override fun execute(args: OperationArgs, applier: Applier<*>, writer: ComposeLayout, calculator: PriceCalculator) {
        ViewUtils2.moveToParent(writer, applier as Applier<Any?>, 0)
        writer.closeGroup()
    }

    companion object {
        val instance = ComposeRootApplier(0, 0, 3)
    }
}
