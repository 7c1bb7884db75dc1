package unnamed

/** An action a dialog header offers. */
interface DialogAction
