/*
 * Stores the arguments of one composable row call and replays them when invoked with a composer.
 * kind picks which of seven row functions runs and how item and callback are cast for it. The
 * first constructor always sets kind to 1, the selectable row; the second takes kind from the
 * caller.
 */
package unnamed

class ItemComposableLambda : Function2<dU, Int, Unit> {

    val kind: Int
    val item: Any?
    val callback: Any?
    val modifier: U71
    val changedBits: Int
    val defaultBits: Int

    /**
     *  @param item Item shown by the element
     *  @param modifier Modifier applied to the element
     *  @param callback Callback action
     *  @param defaultBits Default parameters bits
     */
    constructor(item: SelectableItem?, modifier: U71, callback: Function1<*, *>?, changedBits: Int, defaultBits: Int) {
        this.kind = 1
        this.item = item
        this.modifier = modifier
        this.callback = callback
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * item is typed ListItem and callback Any?, so one instance can hold the arguments of any row
     * kind.
     */
    constructor(item: ListItem?, callback: Any?, modifier: U71, changedBits: Int, defaultBits: Int, kind: Int) {
        this.kind = kind
        this.item = item
        this.callback = callback
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: dU, changed: Int) {
        // item and callback must match kind, or the cast throws ClassCastException; any kind
        // outside 0 to 5 falls to ConfiguredRow, where callback must be a UiConfig.
        when (kind) {
            // Every branch passes changedBits with bit 0 set through T80.T and passes defaultBits
            // unchanged.
            0 -> TextUtils2.InfoRow(item as InfoRowItem, callback as (Any?) -> Unit, modifier, composer, T80.T(changedBits or 1), defaultBits)
            1 -> PostAdvertIntentFactory.SelectableRow(item as SelectableItem, modifier, callback as ((Any?) -> Unit)?, composer, T80.T(changedBits or 1), defaultBits)
            2 -> ViewUtils2.ActionRow(item as ActionItem, callback as (Any?) -> Unit, modifier, composer, T80.T(changedBits or 1), defaultBits)
            3 -> DraftFooterKt.TwoInputButtons(item as TwoInputButtonsItem, callback as (Any?) -> Unit, modifier, composer, T80.T(changedBits or 1), defaultBits)
            4 -> Preconditions.UpgradeCard(item as UpgradeItem, callback as (Any?) -> Unit, modifier, composer, T80.T(changedBits or 1), defaultBits)
            // Kind 5 uses callback as a DrawableImageLoader rather than a function.
            5 -> ItemId.ImageRow(item as ImageItem, callback as DrawableImageLoader, modifier, composer, T80.T(changedBits or 1), defaultBits)
            else -> InputLayoutBinder.ConfiguredRow(item as ConfiguredItem, callback as UiConfig, modifier, composer, T80.T(changedBits or 1), defaultBits)
        }
    }
}
