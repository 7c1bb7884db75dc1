/*
 * A message row whose GroupItem2 id is its messageId; toString prints it under the name
 * MessageItem instead of MessageItem3.
 */
package unnamed

data class MessageItem3(
    val messageId: MessageKey,
    val avatar: Avatar,
    val senderName: Label,
    val date: Label?,
    val message: Label,
    val receipt: Receipt?,
) : GroupItem2 {
    override val id: MessageKey
        get() = messageId

    override fun toString(): String =
        "MessageItem(id=$messageId, avatar=$avatar, name=$senderName, date=$date, message=$message, receipt=$receipt)"
}
