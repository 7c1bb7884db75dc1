package unnamed

/** What the photos screen asks of its view model outside the action stream. */
class PhotoInteractor(private val viewModel: PhotoViewModel2) {
    fun clearImageSelection() = viewModel.send(SelectionChanged(false))
}
