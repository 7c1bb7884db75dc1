package unnamed

/** A tap on a home item: its click key goes to the home screen as an event. */
fun HomeViewModel2.onClick(item: Any?) = sendEvent(item)

/** Text typed into the home search card's area field: the card keeps it. */
fun HomeViewModel2.onTextChanged(item: Any?, text: String) = launchJob(null) {
    updateSearch { it.query = it.query.copy(text = text) }
}

fun HomeViewModel2.onFocusChanged(item: Any?, focused: Boolean) = Unit

/** The home list keeps no scroll position of its own. */
val HomeViewModel2.listState: Any? get() = null

/** The home search card's fields are drawn from the screen state; no separate input state. */
val HomeViewModel2.inputState: Any? get() = null
