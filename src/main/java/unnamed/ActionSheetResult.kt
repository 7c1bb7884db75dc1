package unnamed

/** The outcome of the action an action sheet ran. */
sealed interface ActionSheetResult

object ActionCompleted : ActionSheetResult

data class ActionFailed(val message: String) : ActionSheetResult
