package unnamed

/** A tap on an item of the draft advert list: the item's click key goes to the screen as an event. */
fun DraftAdvertViewModel.onClick(item: Any?) = viewModel.onClick(item)

/** The list's close button sends the same key as the screens' close tappable. */
fun DraftAdvertViewModel.close() {
    viewModel.onClick(CloseOptions)
}
