package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.model.business.fads.RankingBottomSheetRequest

/** The arguments of the ranking sheet: the ranking it shows and the current bid. */
data class RankingBottomSheetArgs(val ranking: RankingBottomSheetRequest) : NavArgs {
    fun toBundle(): Bundle = bundleOf("ranking" to ranking)

    companion object {
        /** Reads the request under "ranking" (navigation) or "args" (a sheet shown with putArgs). */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingBottomSheetArgs =
            RankingBottomSheetArgs((bundle.getSerializable("ranking") ?: bundle.getSerializable("args")) as RankingBottomSheetRequest)
    }
}
