package unnamed

/** A screen action that carries the row action or input the user chose. */
class ScreenAction2(val action: Action) : ScreenAction

/** The user submitted the text of the screen's input field (null when the field was empty). */
class SubmitTextAction(val text: String?) : Action()
