package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the labels sheet: the thread whose labels it shows. */
data class LabelsBottomSheetArgs(val threadId: String) : NavArgs, Serializable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LabelsBottomSheetArgs =
            bundle.getSerializable("args") as? LabelsBottomSheetArgs ?: LabelsBottomSheetArgs(bundle.getString("threadId").orEmpty())
    }
}
