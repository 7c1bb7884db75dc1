package unnamed

/** Sets the seekers' gender and rebuilds the form. */
fun SearchDraftHolder.onGender(gender: Gender) {
    store.draft.gender = store.draft.gender.copy(selected = gender)
    store.buildItems(null)
}
