/*
 * Packs many small callbacks into one Function1 class. The constructor's kind picks a branch in
 * invoke, and that branch casts first, second and the single argument to the types it expects.
 * Most branches fill a LazyListScope from a list, bind views from a model, log analytics, launch
 * intents or fill a parameter map. Branches 11, 16 and 18 return a value instead of Unit. The
 * object keeps no state beyond its three constructor values, but kind 27 and the else branch read
 * and change state held by the objects they receive.
 */
package unnamed


import androidx.compose.foundation.lazy.LazyListScope as LazyScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.maps.model.Marker
import com.ralletix.spareroomuk.R
import com.ralletix.ui.boosts.BoostsFragment
import com.ralletix.ui.widget.AdvertCardView
import com.ralletix.ui.widget.InfoCardView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared function object whose body is selected by [kind]; [first] and [second] hold the captured values.
 */
class SwitchingLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * This secondary constructor fixes kind 5, so the calculator becomes first and the fixed
     * package string becomes second, which the Play Store branch reads as the app id.
     */
    constructor(calculator: PriceCalculator) : this(calculator, 5, "com.example.app")

    /**
     * No branch checks types before casting, so a mismatch between kind and the captured values or
     * argument fails with ClassCastException at the first cast. Kind values other than 0 to 28 all
     * fall into the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyScope
                val response = first as UiScrollAction
                val listItemRenderer = second as ListItemRenderer
                val list = response.ui.content
                // The item count is the content list's size. The key is null, so Compose keys
                // items by position. The ObserverCollector fills the contentType slot, and
                // ItemContentLambda gets the same list, the renderer and selector 0 to draw each
                // index. Kinds 2, 6, 9, 12, 19, 20 and 22 repeat this shape with other hosts and
                // selectors.
                scope.items(list.size, null, ObserverCollector(0, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, listItemRenderer, 0)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            1 -> {
                val drawable = arg as Drawable
                val av = first as AdvertCardView
                val advertItem = second as AdvertItem3
                av.setLoadingState(advertItem, true)
                return Unit
            }
            2 -> {
                val scope = arg as LazyScope
                val uiNode = first as UiNode
                val context = second as KeyListFragment
                val list = uiNode.content
                scope.items(list.size, null, ObserverCollector(1, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, context, 1)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            3 -> {
                val listener = arg as AnalyticsListener
                val action = first as String
                val throwable = second as Throwable
                // Forwards the captured action name and throwable to whichever listener is passed
                // in, so one instance can be replayed against several listeners.
                listener.recordNonFatal(action, throwable)
                return Unit
            }
            4 -> {
                val listener = arg as AnalyticsListener
                val type = first as String
                val name = second as String
                listener.logBlogShared(type, name)
                return Unit
            }
            5 -> {
                val exception = arg as Exception
                val context = first as PriceCalculator
                val appId = second as String
                // primary must hold an Application. Any other type fails here before an intent is
                // built.
                val app: Context = context.primary as Application
                // With the secondary constructor the id is the fixed package string, which gives
                // the Play Store details URL for that package.
                val uriStr = "https://play.google.com/store/apps/details?id=" + appId
                val uri = Uri.parse(uriStr)
                // The message is resolved before launching, so the error handler already has its
                // text if startActivity throws. For example, ActivityNotFoundException is thrown
                // when no app handles the VIEW intent.
                val errorMessage = StringResources.getString(app, R.string.no_web_browsers_apps)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.addFlags(268435456)
                val onError = MessageErrorHandler(errorMessage, 14)
                // Launch failures are caught and handed to MessageErrorHandler instead of
                // propagating to the caller.
                try {
                    app.startActivity(intent)
                } catch (ex: Exception) {
                    onError.invoke(ex)
                }
                return Unit
            }
            6 -> {
                val scope = arg as LazyScope
                val response = first as UiHolder7
                val recyclerFragment = second as ResultsFragment
                val list = response.ui.content
                scope.items(list.size, null, ObserverCollector(4, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, recyclerFragment, 2)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            7 -> {
                val scope = arg as LazyScope
                val list = first as ContentModel2
                val boostsFragment = second as BoostsFragment
                // This cast is unchecked, so the element type is never verified. Only the list's
                // size and elements are passed on.
                val items = list.items as List<Any?>
                val state = AnalyticsActionDispatcher(19)
                val errorHandler = AnalyticsActionDispatcher(20)
                // Unlike kind 0, both key and contentType are supplied, each an ItemListLambda
                // that derives a per-index value from its dispatcher and the item list.
                // LazyListScope throws at runtime on duplicate keys, so the derived keys must be
                // unique across the list.
                scope.items(items.size, ItemListLambda(state, items, 1), ItemListLambda(errorHandler, items, 2), composableLambdaInstance(-632812321, true, ItemContentLambda(items, boostsFragment, 3)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            8 -> {
                val scope = arg as LazyScope
                val list = first as ContentModel2
                val composeRecyclerFragment = second as ComposeListFragment
                val items = list.items as List<Any?>
                val state = AnalyticsActionDispatcher(23)
                val errorHandler = AnalyticsActionDispatcher(24)
                // Same shape as kind 7, with different dispatcher ids and selectors for the
                // compose list host.
                scope.items(items.size, ItemListLambda(state, items, 3), ItemListLambda(errorHandler, items, 4), composableLambdaInstance(-632812321, true, ItemContentLambda(items, composeRecyclerFragment, 4)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            9 -> {
                val scope = arg as LazyScope
                val uiItem = first as UiItem
                val recyclerFragment = second as ItemsFragment
                val list = uiItem.ui.content
                scope.items(list.size, null, ObserverCollector(6, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, recyclerFragment, 5)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            10 -> {
                val view = arg as CountrySwitchView
                val item = first as CountryItem
                val onClick = second as Function1<Any?, Any?>
                // The listener wraps the caller's callback together with this item, so a click on
                // the root reports this country item.
                val onClickListener = ActionClickListener2(onClick, 3, item)
                view.setLayoutParams(ConstraintParams(-1, -2))
                val set = ConstraintEditor()
                // Cloning the view's current constraints first keeps the rest of the layout, and
                // applyTo writes it back with only btnCountry's end margin changed.
                set.clone(view)
                val binding = view.binding
                val root = binding.btnCountry as ConstraintLayout
                val param = set.getConstraint(root.id).layout
                param.endMargin = item.endMargin
                set.applyTo(view)
                (binding.root as View).setOnClickListener(onClickListener)
                (binding.btnCountry as ConstraintLayout).setBackgroundResource(R.drawable.rounded_corner_light_blue_ripple_black)
                (binding.imgFlag as ImageView).setImageResource(item.iconRes)
                (binding.imgFlag as ImageView).setBackgroundResource(R.drawable.circular_border_botticelli_to_tower_grey)
                (binding.txtSearchingIn as com.ralletix.ui.widget.TextView).setText(item.label)
                (binding.txtSearchingIn as com.ralletix.ui.widget.TextView).setTextColor(ViewUtils2.getColor(view, R.color.white_to_alice_blue))
                val drawableRes = R.drawable.ic_chevron_right
                val colorRes = R.color.botticelli_to_tower_grey
                val ic_chevron_right = ViewUtils2.getTintedDrawable(view, drawableRes, colorRes)
                (binding.imgChevron as ImageView).setImageDrawable(ic_chevron_right)
                val viewArray = arrayOfNulls<View>(2)
                viewArray[0] = binding.leftDivider as View
                viewArray[1] = binding.rightDivider as View
                // requireNoNulls throws IllegalArgumentException if either divider is null, so
                // both dividers must exist in the binding.
                val list = viewArray.requireNoNulls<View>()
                // Both dividers take the same showDivider flag, so they are always shown or hidden
                // together.
                ViewUtils3.setVisibleOrGone(item.showDivider, *list)
                return Unit
            }
            11 -> {
                val fill = arg as Float
                val advertBuilder = first as PropertyOfferedAdvertBuilder
                val currency = second as String
                // The Float is widened to Double before formatting, so 12.5f is passed as 12.5.
                // The formatter's result is returned in place of Unit.
                return CurrencyFormatter.formatCurrencyTwoDecimals(advertBuilder.primaryDependency as CurrencyFormatter, currency, fill.toDouble())
            }
            12 -> {
                val scope = arg as LazyScope
                val uiNode = first as UiNode
                val composeListFragment2 = second as ComposeListFragment2
                val list = uiNode.content
                scope.items(list.size, null, ObserverCollector(9, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, composeListFragment2, 6)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            13 -> {
                val result = arg as coil.request.SuccessResult
                val item = first as ImageItem
                val imageLoader = second as DrawableImageLoader
                val source = item.source
                // Only String sources are cached, because the source string is the palette's cache
                // key. Any other source type skips caching.
                if (source is String) {
                    val drawable = result.drawable
                    imageLoader.cachePalette(drawable, source)
                }
                return Unit
            }
            14 -> {
                val drawable = arg as Drawable
                val loader = first as PhotoLoader2
                // The views are reset before palette work: the photo's background is cleared, and
                // the second view is hidden with its animation cleared.
                val views = loader.binding
                (views.third as PhotoView).setBackgroundResource(0)
                (views.second as ImageView).hide()
                (views.second as ImageView).clearAnimation()
                val cache = loader.paletteCache
                val uri = second as String
                // If a palette already exists for the uri, the callback runs at once. Otherwise a
                // palette is generated only from a BitmapDrawable and the callback goes to
                // generatePalette. For any other drawable type neither path calls the callback.
                if (cache.hasPalette(uri)) {
                    loader.callback.invoke()
                } else {
                    (drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                        cache.generatePalette(uri, bitmap, loader.callback)
                    }
                }
                return Unit
            }
            15 -> {
                val clickAction = arg as ClickAction
                val endIcon = second as IconItem
                // The callback gets the end icon's key, not the click action.
                val action = endIcon.key
                val f = first as Function1<Any?, Any?>
                f.invoke(action)
                return Unit
            }
            16 -> {
                val dp = arg as InterestChip
                val userInterestIds = first as List<Any?>
                val suggestionInterestsIds = second as List<Any?>
                // Returns true when the chip's item id is in either list. Example: user ids [1,
                // 2], suggestions [5]: id 5 gives true, id 3 gives false.
                return if (!userInterestIds.contains(dp.item.id) && !suggestionInterestsIds.contains(dp.item.id)) false else true
            }
            17 -> {
                val phoneIntentException = arg as Exception
                val phone = first as String
                val activity = second as Activity
                // The exception that led here is logged first under "launchPhone", then a tel:
                // VIEW intent is tried. If that launch also throws, ThrowableMapper(11) receives
                // the new exception.
                AnalyticsEventBus.recordNonFatal("launchPhone", phoneIntentException)
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("tel:" + phone))
                val dialPhoneNumber = ThrowableMapper(11)
                try {
                    activity.startActivity(intent)
                } catch (ex: Exception) {
                    dialPhoneNumber.invoke(ex)
                }
                return Unit
            }
            18 -> {
                val ud = arg as Marker
                val onClick = first as Function1<Any?, Any?>
                val marker = second as MarkerItem
                val it = marker.key
                onClick.invoke(it)
                // Returns true after forwarding the marker item's key. The Marker argument itself
                // is not read.
                return true
            }
            19 -> {
                val scope = arg as LazyScope
                val uiNode = first as UiNode
                val keyListFragment2 = second as KeyListFragment2
                val list = uiNode.content
                scope.items(list.size, null, ObserverCollector(10, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, keyListFragment2, 7)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            20 -> {
                val scope = arg as LazyScope
                val uiNode = first as UiNode
                val composeDialogFragment = second as ComposeDialogFragment
                val list = uiNode.content
                scope.items(list.size, null, ObserverCollector(11, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, composeDialogFragment, 8)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            21 -> {
                val map = arg as MutableMap<String, String>
                val draft = first as ReadOnlyDraft
                val advertDetails = second as AdvertDetails
                // The fixed keys go in first and putAll runs last, so any key the builder also
                // returns overwrites them. Example: if the builder returns function=x, the map
                // ends with function=x, not placelisting.
                map.put("function", "placelisting")
                if (draft.autoGenerated) {
                    map.put("auto-generated", "1")
                }
                val context = draft.status
                // M_context is written only for a non-null status, taken from its value.
                if (context != null) {
                    map.put("M_context", context.value)
                }
                map.putAll((advertDetails.mapper as DraftParamsBuilder).buildDraftParams(draft))
                return Unit
            }
            22 -> {
                val scope = arg as LazyScope
                val uiNode = first as UiNode
                val resultsListFragment = second as ResultsListFragment
                val list = uiNode.content
                scope.items(list.size, null, ObserverCollector(12, list), composableLambdaInstance(-632812321, true, ItemContentLambda(list, resultsListFragment, 9)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            23 -> {
                val map = arg as MutableMap<String, String>
                val draft = first as ShortLetDraft
                val advertDetails = second as AdvertDetails
                map.put("function", "placelisting")
                if (draft.autoGenerated) {
                    map.put("auto-generated", "1")
                }
                val context = draft.status
                if (context != null) {
                    map.put("M_context", context.value)
                }
                // Same map layout as kind 21, except the short-let draft's fields come from
                // DraftRequestMapper.toFormFields.
                map.putAll((advertDetails.mapper as DraftRequestMapper).toFormFields(draft))
                return Unit
            }
            24 -> {
                val userReviewCard = arg as UserReviewCard
                val chip = first as ChipHost2
                val imageLoader = second as DrawableImageLoader
                val views = userReviewCard.binding
                (views as UserReviewCardBinding).titleView.setBackgroundResource(chip.background)
                val composeView = (views as UserReviewCardBinding).checkBoxBinding.composeView as ComposeView
                // The ComposeView's content is replaced on every bind, with the chip and image
                // loader passed to ComposeSwitchLambda under selector 19.
                composeView.setContent(ComposableBlock(-1137596053, true, ComposeSwitchLambda(chip, 19, imageLoader)))
                (views as UserReviewCardBinding).subtitleView.setText(chip.title)
                (views as UserReviewCardBinding).subtitleView.setTextColor(ViewUtils2.getColor(userReviewCard, chip.titleColor))
                (views as UserReviewCardBinding).iconView.setText(chip.subtitle)
                (views as UserReviewCardBinding).iconView.setTextColor(ViewUtils2.getColor(userReviewCard, chip.subtitleColor))
                val itemRes = chip.iconRes
                val itemColor = chip.iconTint
                // The icon is tinted with chip.iconTint before it is set, and colors resolve
                // against the card's own context.
                val tintedDrawable = ViewUtils2.getTintedDrawable(userReviewCard, itemRes, itemColor)
                (views as UserReviewCardBinding).itemImage.setImageDrawable(tintedDrawable)
                return Unit
            }
            25 -> {
                val scope = arg as LazyScope
                val uiNode = first as ScrollableLabelsItem
                val onClick = second as Function1<Any?, Any?>
                val labels = uiNode.labels
                // Here an ItemListLambda around ErrorAction2 derives the keys and
                // ObserverCollector gives the content type. The click callback reaches each label
                // through ItemContentLambda.
                scope.items(labels.size, ItemListLambda(ErrorAction2(22), labels, 5), ObserverCollector(14, labels), composableLambdaInstance(-632812321, true, ItemContentLambda(labels, onClick, 10)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            26 -> {
                val clickAction = arg as ClickAction
                val block = first as View.OnClickListener
                val viewHolder = second as ComposeItemViewHolder
                val compose = viewHolder.binding.composeView as ComposeView
                // The holder's ComposeView is passed as the clicked View, so the listener always
                // sees that view as the click source.
                block.onClick(compose)
                return Unit
            }
            27 -> {
                val factory2 = first as ErrorHandlerFactory
                val observer = second as StateObserver2
                // compareAndSet(true, false) lets one value through each time the flag is true.
                // Example: with the flag true and two emissions, the first reaches the observer
                // and clears the flag, and the second is dropped. Two threads cannot both pass.
                if ((factory2.storage as AtomicBoolean).compareAndSet(true, false)) {
                    observer.onChanged(arg)
                }
                return Unit
            }
            28 -> {
                val l = arg as Int
                val label = first as TextItem
                val spans = label.annotatedText
                var spans2: ArrayList<ItemRange>? = null
                if (spans != null) {
                    // All string annotations across the whole text are read, whatever their tag.
                    val selector: List<ItemRange> = spans.getStringAnnotations(0, spans.length)
                    // keep only the first range for each tag
                    val keys = HashSet<Any?>()
                    val list = ArrayList<ItemRange>()
                    for (range in selector) {
                        // HashSet.add returns false for a tag already seen. Later ranges with that
                        // tag are dropped even if they cover other offsets.
                        if (keys.add(range.tag)) {
                            list.add(range)
                        }
                    }
                    spans2 = list
                }
                // An empty filtered list becomes null, so the next line returns early exactly as
                // when there are no annotations.
                if (spans2 == null || spans2.isEmpty()) {
                    spans2 = null
                }
                val selector2 = spans2 ?: return Unit
                val ii = selector2.iterator()
                var c: ItemRange? = null
                while (true) {
                    if (ii.hasNext()) {
                        val element = ii.next()
                        // The offset matches when start <= l <= end, and the first match wins.
                        // Example: ranges a 0..4 and b 6..8 with l=7 picks b, and l=5 returns
                        // Unit. A duplicate a at 10..14 was removed above, so l=12 also calls
                        // nothing.
                        if (l >= element.start && l <= element.end) {
                            c = element
                            break
                        } else continue
                    } else break
                }
                val range = c ?: return Unit
                val f = second as Function1<Any?, Any?>
                val ikeey = label.key
                // A single label key wins: when key is set it is passed for any matched range. The
                // per-tag map in keys is consulted only when key is null, and a tag with no entry
                // calls nothing.
                if (ikeey != null) {
                    f.invoke(ikeey)
                } else {
                    val key = label.keys
                    if (key != null) {
                        val ykey = key[range.tag]
                        if (ykey != null) {
                            f.invoke(ykey)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val holder = arg as InfoCardHolder
                val state = first as ItemState3
                val infoCardItem = second as InfoCardItem2
                // Binding is skipped when the held value equals the new item. The item is stored
                // before binding, so repeated calls with an equal item do nothing.
                if (state.value != infoCardItem) {
                    state.value = infoCardItem
                    val binding = holder.binding
                    (binding.fourth as InfoCardView).bindInfoCardItem(infoCardItem)
                    val mode = Shader.TileMode.REPEAT
                    val context = (binding.first as ConstraintLayout).context
                    // The tiled gradient repeats on both axes and is built from the root layout's
                    // context.
                    val drawable = TileGradientDrawable(context, mode, mode)
                    (binding.third as ImageView).background = drawable
                    val drawableResource = R.drawable.repeatable_white_gradient
                    // The second view may be absent from the binding, so its cast is nullable and
                    // the gradient step is skipped when it is missing.
                    val gradientView = binding.second as ImageView?
                    if (gradientView != null) {
                        // If setting the gradient resource throws, the failure is logged as
                        // non-fatal under "Drawable not found" and the bind still returns
                        // normally.
                        try {
                            gradientView.setBackgroundResource(drawableResource)
                        } catch (ex: Exception) {
                            AnalyticsEventBus.recordNonFatal("Drawable not found", ex)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
