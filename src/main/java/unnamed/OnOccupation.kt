package unnamed

/** Sets the seekers' occupation and rebuilds the form. */
fun SearchDraftHolder.onOccupation(occupation: Occupation) {
    store.draft.occupation = occupation
    store.buildItems(null)
}
