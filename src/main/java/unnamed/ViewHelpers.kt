package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.PostAdvertFlowFragment

object ViewHelpers {
    /** The page of the post-advert flow, given the flow page it shows as its argument. */
    fun createFlowFragment(flow: PostAdvertPage): Fragment =
        PostAdvertFlowFragment().apply { arguments = bundleOf("flow" to flow) }
}
