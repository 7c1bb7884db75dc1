package unnamed

import java.io.Serializable

/** The account screen's saved draft: the entry point still to open and the start prompt still to show. */
class SavedDraft : Serializable {
    var entry: Any? = null
    var prompt: Any? = null
}

/** The account screen's args: the entry point it was opened for, if any. */
class DraftArgs(val entry: Any?) : Serializable

/** Asks the screen to show a start prompt once. */
class ShowStartPrompt(val prompt: Any)
