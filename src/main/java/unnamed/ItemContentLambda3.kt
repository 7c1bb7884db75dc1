/*
 * Composable content lambda that draws one list item by choosing a renderer from kind. Each of
 * kinds 0 to 23 casts item to one item type and calls that type's renderer. Any other kind falls
 * through to PillItemContent. Every call receives the same modifier and flags, and changed with
 * its lowest bit set and passed through RecomposeUtil.updateChangedFlags. The composer passed to
 * invoke is forwarded and changedArg is ignored.
 */
package unnamed

/**
 * item is untyped until a branch casts it; modifier and flags are forwarded unchanged.
 */
class ItemContentLambda3(val item:Any, val modifier:ModifierChain, val changed:Int, val flags:Int, val kind:Int):Function2<ComposerScope,Int,Unit> {
    /**
     * Fixes kind at 6, the DisplayItem branch; note that modifier comes before item here, the
     * reverse of the primary constructor.
     */
    constructor(modifier:ModifierChain, item:DisplayItem, changed:Int, flags:Int):this(item,modifier,changed,flags,6)
    /**
     * Example: kind 3 with a BoostsGroupItem calls Coroutines.BoostsGroup with changed or 1, so a
     * changed of 4 is passed on as 5 before updateChangedFlags.
     */
    override fun invoke(composer: ComposerScope, changedArg:Int) {
        // A kind paired with an item of another type fails its cast with ClassCastException, and
        // kinds outside 0 to 23, including negatives, reach the pill branch.
        when(kind) {
            0 ->{TextUtils2.AdvertGhost(item as AdvertGhostItem2, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            1 ->{DraftFooterKt.ListingCard(item as ListingCardItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            2 ->{DateFormatter.ItemHeader(item as BoostsCardHeaderItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            3 ->{Coroutines.BoostsGroup(item as BoostsGroupItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            4 ->{ViewUtils2.CircularProgress(item as CircularProgressItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            5 ->{Coroutines.FooterInfo(item as FooterInfoItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            // The only branch that passes modifier before item, matching how DisplayItemContent
            // takes its arguments.
            6 ->{ViewFinder.DisplayItemContent(modifier, item as DisplayItem, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            7 ->{InputLayoutBinder.RowItemContent(item as RowItem2, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            8 ->{AppContext.InlineErrorCard(item as InlineErrorCardItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            9 ->{Coroutines.LayeredIcon(item as LayeredIconItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            10 ->{AgeRanges.LinearProgress(item as LinearProgressItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            11 ->{BorderUtil.BorderedItemContent(item as BorderedItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            12 ->{AppContext.Notification(item as NotificationItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            13 ->{MutexKt.DetailItemContent(item as DetailItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            14 ->{RecomposeUtil.LabelItemContent(item as LabelItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            15 ->{DrawableUtils.ChipList(item as ListOfChips, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            16 ->{ViewFinder.StateContent(item as RememberHolder, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            17 ->{ItemRenderers.Space(item as SpaceItem7, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            18 ->{ItemRenderers.Tip(item as TipItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            19 ->{Preconditions.Tips(item as TipsItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            20 ->{RegionUtils.TrustpilotReviewCard(item as TrustpilotReviewCardItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            21 ->{MutexKt.TrustpilotReviewsHeader(item as TrustpilotReviewsHeaderItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            22 ->{AppContext.InfoCard(item as InfoCardItem2, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            23 ->{ChannelFactory.Gradient(item as GradientItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
            else ->{BorderUtil.PillItemContent(item as PillItem, modifier, composer, RecomposeUtil.updateChangedFlags(changed or 1), flags)}
        }
    }
}
