package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the delete-label confirmation: the label to delete. */
data class DeleteLabelBottomSheetArgs(val labelId: String) : NavArgs, Serializable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteLabelBottomSheetArgs =
            bundle.getSerializable("args") as? DeleteLabelBottomSheetArgs ?: DeleteLabelBottomSheetArgs(bundle.getString("labelId").orEmpty())
    }
}
