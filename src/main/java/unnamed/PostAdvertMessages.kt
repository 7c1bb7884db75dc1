package unnamed

import com.ralletix.ui.screen.PostAdvertActivity

/** Shows a message of the posting flow as a snackbar over the flow's pages. */
fun PostAdvertActivity.showMessage(message: Any?) {
    val text = if (message is UiMessage) message.text else message?.toString() ?: return
    (binding!! as PostAdvertBinding).fragmentContainer.showSnackbar(text, null, null, false)
}
