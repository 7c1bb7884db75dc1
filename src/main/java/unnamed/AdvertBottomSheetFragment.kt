/*
 * Shows one advert, passed in the fragment arguments as a serialized AbstractAd, inside a sheet
 * whose toolbar and card both close the hosting activity. The advert is read once and wrapped in
 * an AdvertItem, which feeds the toolbar title and the card binding in onViewCreated. imageLoader
 * and animation must be set before that call.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseFragment
import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd

class AdvertBottomSheetFragment : BaseFragment<AdvertBottomSheetBinding>() {

    /**
     * This runs on first access. If the ADVERT_EXTRA entry is missing or is not an AbstractAd, the
     * cast throws there.
     */
    private val advertLazy: Lazy<AdvertItem> = lazy {
        val advert = requireArguments().getSerializable(AdvertBottomSheetActivity.ADVERT_EXTRA) as AbstractAd

        AdvertItem(advert)
    }

    lateinit var imageLoader: PhotoLoader

    lateinit var animation: Animation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        attachBinding(AdvertBottomSheetBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setToolbarTitle(
            getString(R.string.advert_ref_placeholder, advertLazy.value.advert.id)
        )
        // Back navigation and card clicks share dismiss, so both end the activity.
        binding.toolbar.setNavigationClickListener { dismiss() }
        binding.advertCardView.bindAdvert(
            advertItem = advertLazy.value,
            clickListener = { dismiss() },
            imageLoader = imageLoader,
            animation = animation,
            itemClickListener = null
        )
    }

    /**
     * Finishing the activity removes the sheet with it, rather than just popping this fragment.
     */
    fun dismiss() = requireActivity().finish()
}
