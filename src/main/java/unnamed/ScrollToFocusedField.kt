package unnamed

import androidx.lifecycle.lifecycleScope
import com.ralletix.ui.screen.fads.FeaturedAdsOnboardingFragment
import kotlinx.coroutines.launch

/** Scrolls the onboarding's list to the row of the field [view] that took the focus. */
class ScrollToFocusedField(
    private val fragment: FeaturedAdsOnboardingFragment,
    private val view: android.view.View,
    completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val list = fragment.binding.recyclerView
        val row = list.findContainingItemView(view) ?: return
        list.smoothScrollToPosition(list.getChildAdapterPosition(row).coerceAtLeast(0))
    }
}

/** Runs [block] while the fragment's view lives. */
fun FeaturedAdsOnboardingFragment.launchInView(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { block() }
}
