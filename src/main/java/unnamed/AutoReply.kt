package unnamed

import java.io.Serializable

/** A reply sent automatically, as opposed to a [BulkReply] the user sends to several people. */
object AutoReply : ReplyType
