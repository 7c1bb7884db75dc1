/*
 * Runs one of two draft steps chosen by variant. Variant 0 refreshes status for a draft in
 * ReadyState or dispatches DraftAction otherwise; a null draft throws. Any other variant rebuilds
 * the handler's state.
 */
package unnamed

class DraftCoroutine2(val handler: AdvertHandler, val variant: Int) {
    suspend fun resumeBody() {
        when (variant) {
            0 -> {
                val draft = handler.draft
                    ?: throw UninitializedPropertyAccessException("lateinit property draft has not been initialized")
                if (draft.mode is ReadyState) {
                    handler.setDraftStatusAndRefresh()
                } else {
                    handler.handle(DraftAction.instance)
                }
            }

            else -> {
                handler.rebuildState()
            }
        }
    }
}
