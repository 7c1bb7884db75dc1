package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.model.business.fads.FeaturedAdsTopUpArgs

/** The arguments of the top-up sheet, as setArgs puts them under "args". */
data class TopUpBottomSheetArgs(val params: FeaturedAdsTopUpArgs) : NavArgs {
    fun toBundle(): Bundle = bundleOf("args" to params)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpBottomSheetArgs =
            TopUpBottomSheetArgs(bundle.getSerializable("args") as FeaturedAdsTopUpArgs)
    }
}
