/*
 * Implements NavDirections so that a NavController can go straight to the optionsBottomSheet
 * destination.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.spareroomuk.R

/** Opens the options sheet with [request]. */
data class OpenOptionsAction(val request: OptionsBottomSheetRequest) : NavDirections {
    override val actionId: Int
        get() = R.id.optionsBottomSheet

    /**
     * A new Bundle is built on every read, with the request under the key "request".
     */
    override val arguments: Bundle
        get() = bundleOf("request" to request)
}
