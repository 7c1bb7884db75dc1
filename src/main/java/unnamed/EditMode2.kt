package unnamed

import java.io.Serializable

/** The interests screen's mode while the user edits the selection (not searching). */
data object EditMode2 : Serializable
