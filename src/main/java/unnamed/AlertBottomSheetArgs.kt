/*
 * Stores the sheet's alert request in a Bundle under "args" and reads it back.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.model.business.AlertBottomSheetRequest

/** The arguments of the alert sheet: the alert it edits. */
data class AlertBottomSheetArgs(val alert: AlertBottomSheetRequest) : NavArgs {
    /**
     * AlertManager reads its saved state under the same "args" key.
     */
    fun toBundle(): Bundle = bundleOf("args" to alert)

    companion object {
        // Throws if "args" is missing, because null cannot be cast to the non-null type.
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertBottomSheetArgs =
            AlertBottomSheetArgs(bundle.getSerializable("args") as AlertBottomSheetRequest)
    }
}
