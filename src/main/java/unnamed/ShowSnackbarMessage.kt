package unnamed

/**
 * Shows [message] in the screen's snackbar (through the info live data); a tap on [actionText]
 * sends [action]. A persistent snackbar stays until dismissed.
 */
internal fun BaseViewModel2.showMessage(action: ActionKey?, message: String, actionText: String?, persistent: Boolean) =
    postInfo(SnackbarHolder4(SnackbarItem(message, actionText, persistent, action?.let { ActivityResult(it) })))
