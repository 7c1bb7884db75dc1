package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.model.business.fads.FeaturedAdsStatsArgs

/** The arguments of the featured ads statistics screen, kept under "args". */
data class FeaturedAdsStatsFragmentArgs(val args: FeaturedAdsStatsArgs) : NavArgs {
    fun toBundle(): Bundle = bundleOf("args" to args)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturedAdsStatsFragmentArgs =
            FeaturedAdsStatsFragmentArgs(bundle.getSerializable("args") as FeaturedAdsStatsArgs)
    }
}
