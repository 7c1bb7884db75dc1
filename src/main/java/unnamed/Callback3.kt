/*
 * Adapts an AdvertDetailsFragment to a one-argument function. With kind 0 the integer argument is
 * a picture position and the result is a bar colour. With any other kind it is a menu item id and
 * the result is Unit.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * Callback on [AdvertDetailsFragment]; [kind] 0 picks the bar colour for a picture position,
 * any other value handles a menu item id.
 */
public class Callback3(fragment: AdvertDetailsFragment, kind: Int) : Function1<Any?, Any?> {

    @JvmField
    public val kind: Int = kind

    @JvmField
    public val fragment: AdvertDetailsFragment = fragment

    override fun invoke(obj: Any?): Any? {
        // A non-Int argument makes this cast throw ClassCastException, whatever the kind.
        val intValue = obj as Int
        when (kind) {
            0 -> {
                val photo = fragment.picturesAdapter.getItemAt(intValue)
                val paletteHelper = fragment.paletteHelper
                val url = photo?.largeUrl
                val entry = paletteHelper.entries[url] as PaletteEntry?
                val color = entry?.color
                // A missing photo, largeUrl or palette entry falls back to defaultBarColor, so a
                // position with no cached entry still yields a colour.
                return color ?: (fragment.defaultBarColor as Number).toInt()
            }
            else -> {
                if (intValue == R.id.menu_item_report_advert) {
                    fragment.advertViewModel.dispatch(AdvertAction2(AdvertMenuOption.REPORT))
                }
                return Unit
            }
        }
    }
}
