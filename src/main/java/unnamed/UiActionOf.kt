package unnamed

/** Carries [action] on an item, so its click or text change reaches the screen's view model. */
data class ActionTag(val action: Any) : UiAction

fun uiAction(action: Any): UiAction = ActionTag(action)
