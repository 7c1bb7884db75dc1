package unnamed

// What the conversation list tracks when its actions are used.

object BulkReplyClicked : SessionEvent2

object DeleteClicked : SessionEvent2

object ConversationsDeleted : SessionEvent2

object UndeleteClicked : SessionEvent2
