package unnamed

import java.io.Serializable

/** The arguments of the conversations options sheet: the filter it starts from and the selected conversation. */
data class ConversationsOptionsArgs(val filter: Serializable?, val selection: Serializable?) : Serializable
