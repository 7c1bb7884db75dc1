package unnamed

/** Sets whether the seekers smoke and rebuilds the form. */
fun SearchDraftHolder.onSmoking(smoker: Boolean) {
    store.draft.smoker = smoker
    store.buildItems(null)
}
