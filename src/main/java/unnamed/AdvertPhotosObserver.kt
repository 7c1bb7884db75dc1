/*
 * Forwards an activity result to the advert photos view model, wrapped by kind: 0 as a Uri list, 1
 * as a selection Boolean, anything else as a permission map.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

import com.ralletix.ui.screen.AdvertPhotosFragment

internal class AdvertPhotosObserver(
    private val fragment: AdvertPhotosFragment,
    private val kind: Int,
) : ActivityResultCallback<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Any) {
        when (kind) {
            0 -> fragment.viewModel.send(FileUriList(value as List<Uri>))
            1 -> fragment.viewModel.send(SelectionChanged(value as Boolean))
            else -> fragment.viewModel.send(PermissionResults(value as Map<String, Boolean>))
        }
    }
}
