/*
 * Packs a deferred action into one no-argument function: the integer kind picks a branch, and the
 * untyped handler and item are cast to whatever that branch expects. Most kinds pass one field of
 * the item (its value or key) to a (Any?) -> Unit callback. The remaining kinds set a field on a
 * ScreenViewModel2 draft, launch a coroutine, or reset an image view to a placeholder. Types are
 * not checked up front, so a handler or item of the wrong type for its kind fails with a
 * ClassCastException only when invoke runs.
 */
package unnamed

import android.widget.ImageView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.AdvertCardView
import com.ralletix.ui.widget.LoadingImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralletix.model.business.BadgeItem
import com.ralletix.model.business.LoadingImageViewItem
import com.ralletix.model.business.Picture

class ActionRunner(
    val handler: Any?,
    val kind: Int,
    val item: Any?,
) : () -> Unit {

    /**
     * Binds kind 24, whose branch passes the label's key to the callback only when that key is
     * non-null.
     */
    constructor(item: Label, handler: (Any?) -> Unit) : this(handler, 24, item)

    override fun invoke() {
        // Kinds 0 to 26 have their own branches; any other number falls to the last branch, which
        // expects a BadgeItem.
        when (kind) {
            0 -> (handler as (Any?) -> Unit).invoke((item as ClickableItem).value)
            1 -> {
                val state = handler as ItemState
                val config = item as UiConfig
                // The pending position is read and then cleared before the launch, so it is used
                // once. With currentPosition 5, the field becomes null and CoroutineFetcher runs
                // with 5; a second invoke finds null and launches nothing.
                val d = state.scrollTo.currentPosition
                state.scrollTo.currentPosition = null
                if (d != null) {
                    config.scope.launch { CoroutineFetcher(config, d.toInt())() }
                }
                Unit
            }
            2 -> {
                val style = AdvertCardView.NONE
                (handler as AdvertCardView).setLoadingState(item as AdvertItem3, false)
            }
            3 -> (handler as (Any?) -> Unit).invoke((item as SelectableItem).value)
            4 -> (handler as (Any?) -> Unit).invoke((item as NamedItem).value)
            5 -> (handler as (Any?) -> Unit).invoke((item as ButtonState).key)
            6 -> (handler as (Any?) -> Unit).invoke((item as ClickableEntry).value)
            7 -> (handler as (Any?) -> Unit).invoke((item as AdvertTileModel).value)
            8 -> (handler as (Any?) -> Unit).invoke((item as SimpleItem).value)
            9 -> {
                val state = handler as MapState
                val config = item as UiConfig
                // Unlike kind 1, zoom is left as it is, so each invoke launches another
                // ListingCoroutine for as long as zoom stays non-null.
                val b = state.zoom
                if (b != null) {
                    config.scope.launch { ListingCoroutine(config, b.toInt())() }
                }
                Unit
            }
            10 -> (handler as (Any?) -> Unit).invoke((item as CompoundButtonItem).key)
            11 -> (handler as ScreenViewModel2).draft.occupation = item as Occupation
            12 -> (handler as ScreenViewModel2).draft.gender = item as Gender
            13 -> (handler as ScreenViewModel2).draft.advertiserType = item as AdvertiserType
            14 -> (handler as (Any?) -> Unit).invoke((item as ClickableValue).value)
            15 -> {
                val vh = handler as PhotoHolder
                val picture = item as Picture
                val view = vh.details.loadingImage
                (view as ImageView).clearAnimation()
                // The placeholder is set and shown before the large picture is requested.
                // useDefaultPhoto true picks ic_no_photo, and false picks the filled account
                // drawable.
                val res = if (vh.useDefaultPhoto) {
                    R.drawable.ic_no_photo
                } else {
                    R.drawable.ic_account_male_filled_no_photo
                }
                val loadingImage = vh.details.loadingImage as ImageView
                loadingImage.setImageResource(res)
                ViewUtils2.show(vh.details.loadingImage as ImageView)
                val url = picture.largeUrl
                val color = ViewUtils2.getColor(vh, R.color.gallery_to_transparent)
                vh.imageLoader.load(color, url, false)
                vh.onLoaded()
                Unit
            }
            16 -> (handler as (Any?) -> Unit).invoke((item as InfoCardItem).key)
            17 -> (handler as (Any?) -> Unit).invoke((item as InlineInfoCardItem2).key)
            18 -> (handler as (Any?) -> Unit).invoke((item as InputButtonItem).key)
            19 -> (handler as (Any?) -> Unit).invoke((item as LabelItem3).key)
            20 -> {
                val style = LoadingImageView.DEFAULT_STYLE
                val view = handler as LoadingImageView
                val vd = item as LoadingImageViewItem
                (view.binding.imgBackground as ImageView).setBackgroundResource(R.color.gallery_to_blue_charcoal)
                val photoLoading = view.binding

                val photoView = photoLoading.imgLoadingPhoto as ImageView
                photoView.clearAnimation()

                val photo = photoLoading.imgLoadingPhoto as ImageView
                photo.setImageResource(vd.noPhoto)

                ViewUtils2.show(photoLoading.imgLoadingPhoto as ImageView)
                Unit
            }
            21 -> (handler as (Any?) -> Unit).invoke((item as SelectableValue).value)
            // Launched in the handler's scope, so cancelling that scope also cancels the range
            // work.
            22 -> (handler as CoroutineScope).launch { RangeCoroutine(item as RangeValue)() }
            23 -> (handler as (Any?) -> Unit).invoke((item as SuggestionInfoItem).key)
            24 -> {
                val label = item as Label
                (handler as (Any?) -> Unit).let { function ->
                    label.key?.let { function.invoke(it) }
                }
            }
            25 -> (handler as (Any?) -> Unit).invoke((item as ChipItem).value)
            26 -> (handler as (Any?) -> Unit).invoke((item as UpgradeItem).key)
            else -> (handler as (Any?) -> Unit).invoke((item as BadgeItem).value)
        }
    }
}
