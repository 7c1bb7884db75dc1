package unnamed

// What the conversation list tracks when its actions are used.

object BulkReplyClicked

object DeleteClicked

object ConversationsDeleted

object UndeleteClicked
