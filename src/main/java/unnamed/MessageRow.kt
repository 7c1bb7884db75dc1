package unnamed

/** How the status badge's icon is drawn: small, after the status text. */
object StatusIconStyle

/** The badge under the last message the user sent: read, delivered or sent. */
data class MessageStatus(
    val text: Label,
    val color: Int,
    val icon: IconItem?,
    val iconStyle: StatusIconStyle? = null,
)

/** The verified-user shield beside a message: its colours, its icon and what a tap on it does. */
data class MessageShield(
    val loadingColor: String?,
    val textColor: String,
    val icon: IconItem?,
    val action: ItemKey?,
)

/** One message of a conversation: who wrote it, when, its text and, for the last one, its status. */
data class MessageRow(
    val id: SingleMessage,
    val avatar: Label,
    val shield: MessageShield,
    val date: Label?,
    val text: Label,
    val status: MessageStatus?,
) : GroupItem2 {
    override fun getKey(): Any? = id
}
