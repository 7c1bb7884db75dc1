package unnamed

/**
 * Loads the searching in step: the areas come from the saved step state when there is one, else
 * none are chosen yet; then the step is drawn. Completes without suspending.
 */
class LoadSearchingInAction(val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        val saved = handler.savedStateHandle.get<SearchingInDraft>("savedDraft")
        handler.draft = saved ?: SearchingInDraft(emptyList())
        handler.savedStateHandle["savedDraft"] = handler.draft
        handler.showSearchingIn()
        return Unit
    }
}
