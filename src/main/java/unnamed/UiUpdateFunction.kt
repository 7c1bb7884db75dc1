/*
 * Renders one section of ComposeListFragment into the given UiComposer. kind 0 draws the list and
 * any other kind draws the error state. In both cases the flags are passed with bit 0 set through
 * ChangedFlags.update.
 */
package unnamed

import kotlin.Unit

class UiUpdateFunction(
    private val receiver: ComposeListFragment,
    private val ui: BottomSheetToolbarBinding,
    private val flags: Int,
    private val kind: Int
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(p1: UiComposer, p2: Int) {
        when (kind) {
            0 -> {
                receiver.renderList(ui, p1, ChangedFlags.update(flags or 1))
            }

            else -> {
                receiver.renderError(ui, p1, ChangedFlags.update(flags or 1))
            }
        }
    }
}
