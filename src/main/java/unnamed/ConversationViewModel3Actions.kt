/*
 * Forwards each click, text and focus handler and each state read of ConversationViewModel3 to its
 * interactor, which holds the screen's logic.
 */
package unnamed

/** The conversation screen's handlers are those of its interactor. */
fun ConversationViewModel3.onClick(item: Any?) = interactor.onClick(item)

fun ConversationViewModel3.onTextChanged(item: Any?, text: String) = interactor.onTextChanged(item, text)

fun ConversationViewModel3.onFocusChanged(item: Any?, focused: Boolean) = interactor.onFocusChanged(item, focused)

val ConversationViewModel3.listState: Any? get() = interactor.listState

val ConversationViewModel3.inputState: MessageInputState get() = interactor.inputState
