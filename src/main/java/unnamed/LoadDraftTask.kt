package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.AdvertInfo
import java.io.Serializable

/**
 * Restores the confirmation screen's draft from saved state, or starts one for the advert just
 * posted (from the screen's arguments), keeps it there and shows the screen.
 */
class LoadDraftTask(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: PostAdvertConfirmationViewModel,
    @Suppress("UNUSED_PARAMETER") state: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val draft = savedStateHandle.get<BoostState>("savedDraft") ?: run {
            val info = (savedStateHandle.get<Serializable>("args") as PostAdvertConfirmationArgs?)?.info
            BoostState(
                info != null,
                EditorDraft2(null),
                AdvertInfo(info?.advertId.orEmpty(), "", "", "", "", "", "", null, info?.picture, false),
            )
        }
        viewModel.draft = draft
        savedStateHandle["savedDraft"] = draft
        viewModel.updateScreen()
    }
}
