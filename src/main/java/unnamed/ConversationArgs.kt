package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments of the conversation screen; usePrimaryNavHost picks the host its destinations open in.
 */
class ConversationArgs(
    val mode: ConversationMode,
    val usePrimaryNavHost: Boolean,
    val threadId: String?,
) : Serializable, NavArgs {
    /** The other user's name, shown by the send confirmation. */
    var username: String? = null

    /** Whether the thread opened is in the archive. */
    var isArchived: Boolean = false

    /** Opens one thread ([threadId], archived or not) from a launch. */
    constructor(isArchived: Boolean, threadId: String?) : this(ConversationMode.DEFAULT, true, threadId) {
        this.isArchived = isArchived
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationArgs = bundle.getSerializable("args") as ConversationArgs
    }
}
