package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.OnboardingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * While the onboarding screen is shown, the status bar colour follows the list's scroll: it moves
 * from the screen's top colour to its background colour as the first row scrolls away.
 */
class OnboardingEffect(
    private val handler: ComposeParams,
    private val fragment: OnboardingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listState = handler.listState as? LazyListState ?: return
        val top = fragment.requireContext().getColor(R.color.black_10)
        val bottom = fragment.requireContext().getColor(R.color.orient_to_swamp)
        snapshotFlow {
            if (listState.firstVisibleItemIndex > 0) {
                1f
            } else {
                val size = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
                if (size <= 0) 0f else (listState.firstVisibleItemScrollOffset.toFloat() / size).coerceIn(0f, 1f)
            }
        }.collect { fraction ->
            fragment.setWindowColors(fragment.colorEvaluator.evaluate(fraction, top, bottom) as Int)
        }
    }
}
