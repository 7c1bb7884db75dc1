/*
 * Holds one captured call of a composable and replays it. The fields store the arguments, callId
 * selects the target, and invoke, given a composer, casts each field to the type that target
 * expects and calls it. The secondary constructors only reorder their named arguments into other,
 * input and extra, so the slot a value lands in depends on which constructor built the object. The
 * stored changed value has its lowest bit set and goes through adjustChangedFlags, while changed1
 * is passed on unchanged.
 */
package unnamed

/**
 * Restart block shared by several composables: [callId] picks the composable that is called
 * again with the captured [other], [input], [extra], [modifier] and flags.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda2(
    val other: Any?,
    val input: Any?,
    val extra: Any?,
    val modifier: UiModifier?,
    val changed: Int,
    val changed1: Int,
    val callId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores item in other, imageLoader in input and onClick in extra, which is the layout the
     * image-loading card branches of invoke read (for example case 4 with a BannerItem); the
     * caller still supplies callId.
     */
    constructor(
        imageLoader: DrawableImageLoader?,
        item: ContentItem?,
        onClick: Function1<*, *>?,
        modifier: UiModifier?,
        changed: Int,
        changed1: Int,
        callId: Int
    ) : this(
        item, imageLoader, onClick, modifier, changed, changed1, callId
    )

    /**
     * Fixes callId at 17, so invoke calls listCard, which takes the loader from input, onClick
     * from extra and the ListCardItem from other.
     */
    constructor(
        imageLoader: DrawableImageLoader?,
        onClick: Function1<*, *>?,
        item: ListCardItem?,
        modifier: UiModifier?,
        changed: Int,
        changed1: Int
    ) : this(
        item, imageLoader, onClick, modifier, changed, changed1, 17
    )

    /**
     * Fixes callId at 20: header goes to other, the navigation callback to input and onAction to
     * extra, matching the dialogHeader branch, which passes modifier before the action callback.
     */
    constructor(
        header: DialogHeader?,
        onNavigationIconClick: Function0<*>?,
        modifier: UiModifier?,
        onAction: Function1<*, *>?,
        changed: Int,
        changed1: Int
    ) : this(
        header, onNavigationIconClick, onAction, modifier, changed, changed1, 20
    )

    /**
     * Unlike the first secondary constructor, this one stores the parameter named extra in the
     * input field and onClick in the extra field, while item goes to other.
     */
    constructor(
        item: ContentItem?,
        onClick: Function1<*, *>?,
        extra: Any?,
        modifier: UiModifier?,
        changed: Int,
        changed1: Int,
        callId: Int
    ) : this(
        item, extra, onClick, modifier, changed, changed1, callId
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        p2 as Int
        // Each branch casts in its own argument order, so a callId paired with fields of other
        // types fails with ClassCastException. Any callId outside 0 to 21 falls through to
        // carouselCard. Branches 8 and 13 read extra before input, and 13 expects a two-argument
        // callback in input instead of a loader.
        when (callId) {
            0 -> fallbackCard(other as FallbackItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            1 -> (other as ListingSection).content(input as ListingResponse, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            2 -> (other as BannerSection).content(input as SectionUi, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            3 -> promoCard(input as DrawableImageLoader, other as PromoItem, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            4 -> bannerCard(other as BannerItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            5 -> (other as SearchSection).sectionContent(input as SearchResponse, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            6 -> (other as FormSection).content(input as FormUi, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            7 -> thumbnailCard(other as ThumbnailItem, input as DrawableImageLoader, extra as ((Any?) -> Unit)?, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            8 -> offerCard(other as OfferItem, extra as (Any?) -> Unit, input as DrawableImageLoader, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            9 -> storyCard(other as StoryItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            10 -> (other as DetailsSection).content(input as DetailsResponse, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            11 -> tileCard(other as TileItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            12 -> (other as GallerySection).sectionContent(input as SectionUi, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            13 -> locationCard(other as LocationItem, extra as (Any?) -> Unit, input as (Any?, Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            14 -> posterCard(other as PosterItem, input as DrawableImageLoader, extra as ((Any?) -> Unit)?, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            15 -> gridCard(input as DrawableImageLoader, other as GridItem, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            16 -> (other as FilterSection).content(input as SectionUi, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            17 -> listCard(input as DrawableImageLoader, extra as (Any?) -> Unit, other as ListCardItem, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            18 -> (other as SummarySection).content(input as SectionUi, extra as UiConfig, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            19 -> categoryCard(other as CategoryItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            20 -> dialogHeader(other as DialogHeader, input as () -> Unit, modifier, extra as ((Any?) -> Unit)?, composer, adjustChangedFlags(changed or 1), changed1)
            21 -> chipCard(other as ChipItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
            else -> carouselCard(other as CarouselItem, input as DrawableImageLoader, extra as (Any?) -> Unit, modifier, composer, adjustChangedFlags(changed or 1), changed1)
        }
        // The result is Unit whichever branch ran.
        return Unit
    }
}
