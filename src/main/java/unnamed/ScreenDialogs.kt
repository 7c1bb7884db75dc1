package unnamed

// Dialogs a view model asks its screen to show (ShowDialogEffect).

object AccountDeletedDialog

object SignedOutDialog

class ErrorDialog(val message: Any?)
