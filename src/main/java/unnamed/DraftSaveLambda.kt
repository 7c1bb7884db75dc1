/*
 * Runs one of several DraftEditor operations as a suspend lambda, chosen by caseIndex. Index 0
 * clears the selected items and persists, or discards the draft when nothing is selected. Index 3
 * resets, marks the draft Idle, persists and saves with false; other unlisted indexes reset,
 * reload and save with true.
 */
package unnamed

class DraftSaveLambda(val editor: DraftEditor, val caseIndex: Int) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val editor = editor
                if (editor.draft.selectedItems.isNotEmpty()) {
                    editor.draft.selectedItems.clear()
                    editor.persistDraft()
                } else {
                    editor.handleDraftAction(DraftAction.Discard)
                }
                return
            }
            1 -> editor.cancelPending()
            2 -> editor.persistDraft()
            3 -> {
                val editor = editor
                editor.resetDraftState()
                editor.draft.status = DraftStatus.Idle
                editor.persistDraft()
                editor.saveDraftWithStatus(false)
            }
            else -> {
                val editor = editor
                editor.resetDraftState()
                editor.loadDraft()
                editor.saveDraftWithStatus(true)
            }
        }
    }
}
