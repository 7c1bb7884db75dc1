package unnamed

import androidx.activity.result.ActivityResultCallback
import android.net.Uri

/**
 * The results of ComposeListFragment2's launchers, by kind: 0 the picked content (added to the
 * draft's photos), 1 the notification permissions (the system keeps the answer; nothing follows)
 * and 2 the camera permission (once granted, the content picker opens).
 */
class LauncherResultCallback2(private val fragment: ComposeListFragment2, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> if (result is Uri) fragment.listingViewModel.viewModel.addMessage(result.toString())
            2 -> if (result == true) fragment.documentLauncher.launch("image/*")
        }
    }
}
