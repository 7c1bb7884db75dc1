package unnamed

/** The argument key a dialog's item is passed under. */
const val DIALOG_ARGS_KEY = "args"
