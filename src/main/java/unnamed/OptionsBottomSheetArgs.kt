package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.model.business.options.OptionsBottomSheetRequest

/** The arguments of the options sheet: the options it offers ("request" from the navigation action, "args" from setArgs). */
data class OptionsBottomSheetArgs(val request: OptionsBottomSheetRequest) : NavArgs {
    fun toBundle(): Bundle = bundleOf("request" to request)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionsBottomSheetArgs =
            OptionsBottomSheetArgs((bundle.getSerializable("request") ?: bundle.getSerializable("args")) as OptionsBottomSheetRequest)
    }
}
