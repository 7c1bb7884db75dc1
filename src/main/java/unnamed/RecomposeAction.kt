/*
 * Captures the arguments for one of six item-rendering functions and replays that call when
 * invoked with a composer. Each constructor fills the same fields and records an itemType code,
 * with payload, extra and callback holding different kinds of values per item kind. invoke
 * switches on that code, casts the stored fields back to the types the chosen function takes, sets
 * the low bit of tmpChanged and passes everything on with the given composer.
 */
package unnamed

import android.view.animation.Animation
import com.ralletix.model.business.AdvertItem

/**
 * As a (UiComposer, Int) -> Unit it can be passed wherever such a function is expected; its fields
 * are set once in a constructor.
 */
class RecomposeAction : (UiComposer, Int) -> Unit {
    /**
     * Selects the branch in invoke: 0 advert, 1 blog, 2 clickable text, 3 search, 4 image, any
     * other value text input.
     */
    val itemType: Int
    val firstArg: ListItem
    /**
     * A DrawableImageLoader for types 0, 1 and 4, and a Function2 text-change handler for the
     * others; invoke casts it accordingly.
     */
    val payload: Any
    /**
     * An Animation for types 0, 1 and 4, otherwise a nullable Function2 that invoke casts back as
     * such.
     */
    val extra: Any?
    val callback: Function1<*, *>?
    val modifier: UiModifier?
    val tmpChanged: Int
    /**
     * Passed through unchanged as the last argument of whichever item function runs.
     */
    val sixthArg: Int

    /**
     * Always yields itemType 1, so invoke reads the item back as a BlogsItem.
     */
    constructor(
        item: BlogsItem,
        imageLoader: DrawableImageLoader,
        animation: Animation,
        onClick: Function1<*, *>,
        modifier: UiModifier?,
        tmpChanged: Int,
        sixthArg: Int,
    ) {
        itemType = 1
        firstArg = item
        payload = imageLoader
        extra = animation
        callback = onClick
        this.modifier = modifier
        this.tmpChanged = tmpChanged
        this.sixthArg = sixthArg
    }

    /**
     * Always yields itemType 2, so invoke reads the item back as a ClickableTextItem.
     */
    constructor(
        item: ClickableTextItem,
        onClick: Function1<*, *>,
        onTextChanged: Function2<*, *, *>,
        modifier: UiModifier?,
        extra: Function2<*, *, *>?,
        tmpChanged: Int,
        sixthArg: Int,
    ) {
        itemType = 2
        firstArg = item
        callback = onClick
        payload = onTextChanged
        this.modifier = modifier
        this.extra = extra
        this.tmpChanged = tmpChanged
        this.sixthArg = sixthArg
    }

    /**
     * Fits the branches taking an image loader and animation (0 and 4); type must match the item's
     * class, since invoke casts firstArg to AdvertItem for 0 or ImageItem for 4 and a mismatch
     * throws ClassCastException.
     */
    constructor(
        item: ListItem,
        onClick: Function1<*, *>,
        imageLoader: DrawableImageLoader,
        animation: Animation,
        modifier: UiModifier?,
        tmpChanged: Int,
        sixthArg: Int,
        type: Int,
    ) {
        itemType = type
        firstArg = item
        callback = onClick
        payload = imageLoader
        extra = animation
        this.modifier = modifier
        this.tmpChanged = tmpChanged
        this.sixthArg = sixthArg
    }

    /**
     * Fits the branches taking a text-change handler; with type 3 the item must be a SearchState,
     * with any code outside 0 to 4 a TextInputItem, or the cast in invoke throws.
     */
    constructor(
        item: ListItem,
        onTextChanged: Function2<*, *, *>,
        modifier: UiModifier?,
        callback: Function1<*, *>?,
        extra: Function2<*, *, *>?,
        tmpChanged: Int,
        sixthArg: Int,
        type: Int,
    ) {
        itemType = type
        firstArg = item
        payload = onTextChanged
        this.modifier = modifier
        this.callback = callback
        this.extra = extra
        this.tmpChanged = tmpChanged
        this.sixthArg = sixthArg
    }

    /**
     * Renders the stored item by delegating to the selected function with the composer; nothing is
     * returned.
     */
    override fun invoke(
        composer: UiComposer,
        flags: Int,
    ) {
        when (itemType) {
            0 -> {
                val item = firstArg as AdvertItem
                val onClick = callback
                val imageLoader = payload as DrawableImageLoader
                val animation = extra as Animation
                // Forces bit 0 on before updating: tmpChanged 4 becomes 5 and 5 stays 5; every
                // branch does the same.
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                AdvertItemUi.advertItem(
                    item,
                    onClick,
                    imageLoader,
                    animation,
                    modifier,
                    composer,
                    changed,
                    sixthArg,
                )
            }

            1 -> {
                val item = firstArg as BlogsItem
                val imageLoader = payload as DrawableImageLoader
                val animation = extra as Animation
                val onClick = callback
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                ItemId.blogItem(
                    item,
                    imageLoader,
                    animation,
                    onClick,
                    modifier,
                    composer,
                    changed,
                    sixthArg,
                )
            }

            2 -> {
                val item = firstArg as ClickableTextItem
                val onClick = callback
                val onTextChanged = payload as Function2<*, *, *>
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                DateFormatter.clickableTextItem(
                    item,
                    onClick,
                    onTextChanged,
                    modifier,
                    extra as Function2<*, *, *>?,
                    composer,
                    changed,
                    sixthArg,
                )
            }

            3 -> {
                val item = firstArg as SearchState
                val onTextChanged = payload as Function2<*, *, *>
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                Coroutines.searchItem(
                    item,
                    onTextChanged,
                    modifier,
                    callback,
                    extra as Function2<*, *, *>?,
                    composer,
                    changed,
                    sixthArg,
                )
            }

            4 -> {
                val item = firstArg as ImageItem
                val onClick = callback
                val imageLoader = payload as DrawableImageLoader
                val animation = extra as Animation
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                DraftScreenKt.imageItem(
                    item,
                    onClick,
                    imageLoader,
                    animation,
                    modifier,
                    composer,
                    changed,
                    sixthArg,
                )
            }

            else -> {
                // Reached for every itemType outside 0 to 4, such as 5 or -1, so only a
                // TextInputItem may be stored under such a code.
                val item = firstArg as TextInputItem
                val onTextChanged = payload as Function2<*, *, *>
                val changed = ChangedFlags.updateChangedFlags(tmpChanged or 1)
                SaveSearchHighlightFactory.textInputItem(
                    item,
                    onTextChanged,
                    modifier,
                    callback,
                    extra as Function2<*, *, *>?,
                    composer,
                    changed,
                    sixthArg,
                )
            }
        }
    }
}
