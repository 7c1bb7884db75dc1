package unnamed

/** Sets who is searching and rebuilds the form. */
fun SearchDraftHolder.onSeekersType(type: TypeDescriptor) {
    store.draft.seekersType = SeekersTypeField(type)
    store.buildItems(null)
}
