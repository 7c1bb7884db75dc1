package unnamed

/** Clears every item selected on a screen. */
interface SelectionClearer {
    fun clearAll(screen: PhotoSelectionScreen)
}

/** A screen listing selectable items; its view model clears the selection (DispatchAction kind 13). */
interface SelectionListFragment {
    val primaryViewModel: SelectionClearer
}
