package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the single-label sheet: the label to edit, or null to create one. */
data class SingleLabelBottomSheetArgs(val request: SingleLabelArgs?) : NavArgs, Serializable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleLabelBottomSheetArgs = when (val args = bundle.getSerializable("args")) {
            is SingleLabelBottomSheetArgs -> args
            is SingleLabelArgs -> SingleLabelBottomSheetArgs(args)
            else -> SingleLabelBottomSheetArgs(null)
        }
    }
}
