package unnamed

import androidx.lifecycle.SavedStateHandle

/** Shows again the post-advert landing sheet's state kept in saved state, when there is one. */
class PostAdvertLandingTask(
    private val viewModel: DraftViewModel,
    private val savedStateHandle: SavedStateHandle,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        savedStateHandle.get<Any>("savedState")?.let { viewModel.setState(it) }
    }
}
