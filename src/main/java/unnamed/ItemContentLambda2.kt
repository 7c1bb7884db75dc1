/*
 * Re-invokes a list item composable from its captured arguments when Compose restarts it. Each
 * instance holds one item, one extra argument, an optional modifier, the caller's change bits, a
 * default mask and an id. The id selects which of 30 targets runs. Most targets are static item
 * functions, and two are methods called on the item itself. The instance is used as a (Composer,
 * Int) -> Unit, so it can be passed wherever a restart callback of that shape is expected.
 */
package unnamed

import com.ralletix.ui.boosts.BoostsFragment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ResourceUtils as StringResolver
import com.ralletix.model.business.OptionItem

/**
 * Restart callback for list item composables; [id] selects which composable is invoked again
 * with the captured item, extra argument and modifier.
 */
class ItemContentLambda2(
    val item: Any,
    val extra: Any?,
    val modifier: Modifier?,
    val changedBits: Int,
    val default: Int,
    val id: Int
) : (Composer, Int) -> Unit {

    /**
     * Takes the modifier before the content block, but stores the content block in extra and the
     * modifier in modifier. Whichever constructor is used, invoke reads the same fields.
     */
    constructor(item: Any, modifier: Modifier?, content: ContentBlock?, changedBits: Int, default: Int, id: Int) :
        this(item, content, modifier, changedBits, default, id)

    /**
     * The changed argument Compose passes in is ignored. Every branch instead passes the captured
     * changedBits with bit 0 set (changedBits or 1) through ComposeUtils.updateChangedFlags, and
     * forwards default unchanged. The casts are unchecked: if an id is paired with the wrong item
     * or extra type, a ClassCastException is thrown when the callback runs. For example, id 4 with
     * a non-BannerItem item fails on its first cast.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (id) {
            // Ids 0, 13, 16, 20 and 28 pass the modifier before extra to their targets. The other
            // ids pass extra first.
            0 -> JsonUtils.actionItem(item as ActionItem, modifier, extra as Function1<Any, Unit>, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            1 -> DateFormatter.dateItem(item as DateItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            2 -> MapViews.mapItem(item as MapItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            // Here item is the receiver, a BoostsFragment, and extra is the BoostItem that it
            // renders.
            3 -> (item as BoostsFragment).renderState(extra as BoostItem, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            4 -> BitUtils.bannerItem(item as BannerItem, extra as UiConfig, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            5 -> JsonUtils.buttonItem(item as ButtonState, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            6 -> ItemId3.iconItem(item as IconItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            7 -> MapViews.selectionItem(item as SelectionItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            8 -> ItemId2.linkItem(item as LinkItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            9 -> MutexKt.toggleItem(item as ToggleItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            10 -> RegionUtils.headerItem(item as HeaderItem, extra as UiConfig, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            11 -> ComposeUtils.optionItem(item as OptionItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            12 -> TextUtils2.textItem(item as TextItem, extra as UiConfig, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            // Only ids 13 and 16 cast extra to a nullable type, so only these two accept a null
            // extra.
            13 -> Coroutines.cardItem(item as CardItem, modifier, extra as TriFunction<Any, Any, Any, Unit>?, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            14 -> BorderUtil.borderedItem(item as BorderedItem, extra as UiConfig, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            15 -> CoroutineUtils.choiceItem(item as ChoiceItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            16 -> JsonUtils.menuItem(item as MenuItem, modifier, extra as Function1<Any, Unit>?, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            17 -> ViewFinder.imageItem(item as ImageItem, extra as DrawableImageLoader, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            18 -> Flow2.tagItem(item as TagItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            19 -> ContinuationState.statusItem(item as StatusItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            20 -> Lists.listEntryItem(item as ListEntryItem, modifier, extra as Function1<Any, Unit>, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            21 -> MapViews.locationItem(item as LocationItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            22 -> StringResolver.labelItem(item as LabelItem, extra as UiConfig, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            23 -> MapViews.areaItem(item as AreaItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            // Like id 3, this calls a method on the item object, with extra as the UiNode
            // argument.
            24 -> (item as ComposeDialogFragment).renderListSection(extra as UiNode, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            25 -> RegionUtils.regionItem(item as RegionItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            26 -> ItemId3.sliderItem(item as SliderItem, extra as SliderState, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            27 -> DateFormatter.chipItem(item as ChipHost, extra as DrawableImageLoader, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            28 -> BitUtils.gridItem(item as GridItem, modifier, extra as Function1<Any, Unit>, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
            else -> ViewFinder.photoItem(item as PhotoItem, extra as Function1<Any, Unit>, modifier, composer, ComposeUtils.updateChangedFlags(changedBits or 1), default)
        }
    }
}
