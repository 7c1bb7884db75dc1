package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.Continuation

/**
 * Restores a [DraftViewModel] sheet's draft from saved state, or starts one, keeps it there and
 * shows the sheet; invoked, as a compiled suspend lambda is, with its continuation. [kind] 1 is the
 * boosts sheet, 3 the company name sheet.
 */
class SavedStateTask(
    val savedStateHandle: SavedStateHandle,
    val viewModel: DraftViewModel,
    val completion: Any?,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {

    override fun invoke(continuation: Continuation<Any?>): Any? {
        when (kind) {
            1 -> {
                // No boost packs are served to this sheet, so without a saved draft it opens on the unavailable step.
                val draft = savedStateHandle.get<BoostDraft>("savedDraft") ?: BoostDraft(BoostUnavailableStep, advertId = savedStateHandle.get<String>("advertId"))
                viewModel.draft = draft
                savedStateHandle["savedDraft"] = draft
                viewModel.buildBoostsScreen()
            }
            else -> {
                val session = (viewModel.primaryDependency as SessionManager2).session
                val draft = savedStateHandle.get<CompanyNameDraft>("savedDraft")
                    ?: CompanyNameDraft(TextFieldInput(text = session?.companyName))
                viewModel.draft = draft
                savedStateHandle["savedDraft"] = draft
                viewModel.buildCompanyNameSheet(null)
            }
        }
        return Unit
    }
}
