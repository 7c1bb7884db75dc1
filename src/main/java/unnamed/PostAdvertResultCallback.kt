package unnamed

import androidx.activity.result.ActivityResultCallback
import com.ralletix.ui.screen.PostAdvertFlowFragment

/** Hands the posting flow's activity result of [kind] to its view model. */
class PostAdvertResultCallback<O>(private val fragment: PostAdvertFlowFragment, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        fragment.viewModel.onActivityResult(kind, result)
    }
}
