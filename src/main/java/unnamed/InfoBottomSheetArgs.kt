package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of the info sheet: why the advert can't be posted. */
data class InfoBottomSheetArgs(val illegalArg: IllegalAdArg?) : NavArgs {
    fun toBundle(): Bundle = bundleOf("illegalArg" to illegalArg)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetArgs =
            InfoBottomSheetArgs(bundle.getSerializable("illegalArg") as IllegalAdArg?)
    }
}
