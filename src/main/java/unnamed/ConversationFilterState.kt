/*
 * A serializable, fully mutable holder for a conversation list's filters, search query and sort
 * key, along with its current and previous mode, selection, loading and change flags, and lists of
 * labels and checked conversations.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Conversation

class ConversationFilterState(
    var filters: MessageFilters,
    var query: String?,
    var sortKey: String?,
) : Serializable {
    var mode: ConversationModeState = ConversationMode.DEFAULT
    var previousMode: ConversationModeState = ConversationMode.DEFAULT
    var selection: ConversationSelection? = null
    var isFetching = false
    var hasChanged = false
    var isEnabled: Boolean = true
    /**
     * The list references are fixed but their contents change in place, and Java serialization of
     * this object succeeds only if every element is itself serializable.
     */
    val userLabels: MutableList<MessageLabel> = ArrayList()
    val checkedConversations: MutableList<Conversation> = ArrayList()
    var isSelectAll = false
    var isArchived = false
    var isLocked = false
}
