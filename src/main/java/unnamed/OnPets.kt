package unnamed

/** Sets whether the seekers have pets and rebuilds the form. */
fun SearchDraftHolder.onPets(pets: Boolean) {
    store.draft.pets = pets
    store.buildItems(null)
}
