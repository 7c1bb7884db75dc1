/*
 * Serializable label state for one thread: mode, user and conversation label lists, an optional
 * title filter and a starred flag.
 */
package unnamed

import java.io.Serializable

class LabelDraft(
    var mode: LabelMode,
    val threadId: String,
    userLabels: ArrayList<String>,
    conversationLabels: ArrayList<String>,
) : Serializable {

    var userLabels: List<String> = userLabels
    var conversationLabels: List<String> = conversationLabels
    var titleFilter: String? = null
    var isStarred: Boolean = false
}
