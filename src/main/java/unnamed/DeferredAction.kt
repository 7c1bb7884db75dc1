/*
 * Runs one of three deferred UI actions chosen by kind, with owner, first and second cast to the
 * types that kind expects: finishing an image load, scrolling to a pending position, or routing a
 * header click. If kind and arguments don't match, the casts throw ClassCastException when the
 * action is invoked.
 */
package unnamed

import android.widget.ImageView

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import com.ralletix.model.business.Picture

class DeferredAction(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewHolder = owner as ImageViewHolder
                val imageSource = first as Picture
                (viewHolder.binding.imgLoading as ImageView).clearAnimation()
                // Without a photo, the loading view shows a placeholder: the generic one when
                // showGenericPlaceholder is set, otherwise the account one.
                if (!imageSource.hasPhoto()) {
                    val placeholder =
                        if (viewHolder.showGenericPlaceholder) R.drawable.ic_no_photo else R.drawable.ic_account_male_filled_no_photo
                    val binding = viewHolder.binding
                    (binding.imgLoading as ImageView).setImageResource(placeholder)
                    PackageQueries.showView(binding.imgLoading as ImageView)
                }
                val backgroundColor = PackageQueries.colorOf(viewHolder, R.color.gallery_to_transparent)
                // The palette helper loads with the gallery color and second as a string whether
                // or not a photo exists, then the holder's onImageLoaded callback fires.
                viewHolder.paletteHelper.load(backgroundColor, second as String, false)
                viewHolder.onImageLoaded.invoke()
            }
            1 -> {
                val view = owner as ScrollableLabelsItem
                val coroutineScope = first as CoroutineScope
                val layoutManager = second as RangeValue
                val scrollToProvider = view.scrollTo
                if (scrollToProvider != null) {
                    val currentPosition = scrollToProvider.currentPosition
                    // The pending position is cleared before the scroll is launched, so each
                    // stored position is used once; a null position launches nothing.
                    scrollToProvider.currentPosition = null
                    if (currentPosition != null) {
                        launchCoroutine(
                            coroutineScope,
                            null,
                            null,
                            ScrollCoroutine(
                                layoutManager,
                                currentPosition.toInt(),
                                view,
                                null,
                            ),
                            3,
                        )
                    }
                }
            }
            else -> {
                val action = first as () -> Unit
                val item = second as DialogHeader
                // A non-null owner callback receives the header's navigation target; only when
                // owner is null does the fallback action run.
                val callback = owner as ((Any?) -> Unit)?
                if (callback != null) {
                    callback.invoke(item.navigationTarget)
                } else {
                    action.invoke()
                }
            }
        }
    }
}
