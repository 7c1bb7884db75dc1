package unnamed

import java.io.Serializable

/** The conversation list filter; [listType] names the list it shows. */
class ConversationFilter(val listType: Any?) : Serializable
