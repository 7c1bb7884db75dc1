package unnamed

/**
 * Returns a suspend block that replaces a form's text input with the given text.
 */
fun StateInitCoroutine(text: String): suspend (FormState) -> Unit = { state ->
    state.textInput = TextInputState(text)
}
