package unnamed

/** Takes the events of a screen. */
interface ScreenEventReceiver {
    fun onEvent(event: ScreenEvent)
}

/** A fragment whose view model takes its screen's events; DispatchAction kind 26 sends it the close action. */
interface CloseableFragment {
    val viewModel: ScreenEventReceiver
}

/** The screen's close button was pressed. */
data object CloseAction

/** The multi-select input was confirmed. */
data object MultiselectInput
