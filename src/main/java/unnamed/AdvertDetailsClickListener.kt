/*
 * Handles clicks on an advert bottom sheet. With type 0, any click just dismisses the sheet. With
 * any other type, the click opens the advert details graph for the sheet's current advert and then
 * dismisses the sheet.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.AdvertItem

class AdvertDetailsClickListener(val host: AdvertBottomSheetFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                host.dismiss()
            }
            else -> {
                // v must be non-null here. Clicks on the save and hide buttons skip this block, so
                // they neither navigate nor dismiss.
                if (v!!.id != R.id.btnSave && v.id != R.id.btnHide) {
                    // advert.value must hold an AdvertItem, or the cast throws ClassCastException
                    // before navigation is tried.
                    val advertArgs = createAdvertRequest(
                        advertId = (host.advert.value as AdvertItem).advert.advertId,
                        shouldHaveContactDetails = true,
                        shouldDisplayMessageSent = false,
                        shouldHavePhotoGallery = false,
                        standoutAdvert = (host.advert.value as AdvertItem).advert.isStandout,
                        false
                    )
                    try {
                        host.findNavController().navigate(
                            R.id.advert_details_nav_graph, bundleOf("args" to advertArgs)
                        )
                    } catch (e: Exception) {
                        // A failed navigation shows an error on the host screen, and the sheet is
                        // still dismissed afterwards.
                        host.hostScreen().showNavigationError()
                    }

                    host.dismiss()
                }
            }
        }
    }
}
