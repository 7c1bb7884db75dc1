/*
 * Compose render callback whose kind picks the target. Each invoke casts callback to that kind's
 * fragment type and item to the model it expects, then calls the item renderer with the composer
 * and updated changed flags. Kinds 0 to 8 each name a fragment, and any other kind goes to
 * ResultsListFragment. Kind 3 expects a DialogHeader and kind 4 a HeaderItem8; every other kind
 * expects a GroupItem2. A kind that does not match the callback's real type fails with
 * ClassCastException.
 */
package unnamed

import com.ralletix.ui.boosts.BoostsFragment
import unnamed.BaseFragment as BaseComposeFragment

class ItemActionLambda(
    private val callback: BaseComposeFragment,
    private val item: Any,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<UiComposer, Int, Unit> {

    /**
     * Flags come from the stored changedFlags with bit 1 forced on, e.g. 6 becomes 7, before
     * updateChangedFlags; the changed argument plays no part.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> (callback as KeyListFragment).KeyItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            1 -> (callback as ComposeListFragment2).renderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            2 -> (callback as ComposeDialogFragment).renderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            3 -> (callback as BoostsFragment).renderCloseDialog(
                item as DialogHeader, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            4 -> (callback as ComposeListFragment).renderItem(
                item as HeaderItem8, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            5 -> (callback as KeyListFragment2).KeyItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            6 -> (callback as ResultsFragment).renderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            7 -> (callback as ItemsFragment).renderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            8 -> (callback as ListItemRenderer).renderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
            else -> (callback as ResultsListFragment).RenderItem(
                item as GroupItem2, composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
