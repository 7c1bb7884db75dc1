/*
 * Restores a draft from a SavedStateHandle or starts a new one, gives it to a ScreenViewModel3,
 * stores it back under savedDraft, then asks the view model to show it. Kind 8 takes the saved
 * state as first, and every other kind takes it as second.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * Restores a ScreenViewModel3 draft from saved state (or starts one) and shows it; [kind] 8 is the
 * home sheet, 17 the onboarding screen.
 */
class StateRestoreTask(val first: Any?, val second: Any?, val completion: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            8 -> {
                val savedState = first as SavedStateHandle
                val viewModel = second as ScreenViewModel3
                // With nothing saved, the draft is built from the args entry; a missing args entry
                // fails the cast and throws.
                val draft = savedState.get<Any>("savedDraft") as HomeSheetDraft?
                    ?: HomeSheetDraft(savedState.get<Any>("args") as HomeSheetPage)
                viewModel.payload = draft
                savedState["savedDraft"] = draft
                viewModel.photoListState()
            }
            else -> {
                val viewModel = first as ScreenViewModel3
                val savedState = second as SavedStateHandle
                val draft = savedState.get<Any>("savedDraft") as OnboardingDraft? ?: OnboardingDraft()
                viewModel.store = draft
                savedState["savedDraft"] = draft
                viewModel.show(null)
            }
        }
    }
}
