package unnamed

/** Asks the screen to go to [target], as a one-off event (as PostingViewModel.navigate does). */
fun BaseViewModel2.navigate(target: Any) = sendEvent(target)
