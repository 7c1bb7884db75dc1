/*
 * Compose callback that re-enters one of two render methods of a ComposeDialogFragment. Kind 0
 * renders the secondary items and any other kind the primary items, both with flags plus bit 0x1
 * passed through updateChangedFlags.
 */
package unnamed

class UiStateCallback(
    val receiver: ComposeDialogFragment,
    val ui: UiNode,
    val flags: Int,
    val kind: Int
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> receiver.renderSecondaryItems(ui, composer, ComposeUtils.updateChangedFlags(flags or 0x1))
            else -> receiver.renderPrimaryItems(ui, composer, ComposeUtils.updateChangedFlags(flags or 0x1))
        }
    }
}
