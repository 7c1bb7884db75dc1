package unnamed

/** A card with an icon, a title, a message and up to two buttons below them. */
data class MessageCard(
    val icon: Int?,
    val title: String?,
    val message: String?,
    val primaryButton: Any? = null,
    val secondaryButton: Any? = null,
) {
    companion object {
        fun create(
            icon: Int?,
            title: String?,
            message: String?,
            primaryButton: Any? = null,
            secondaryButton: Any? = null,
        ): MessageCard = MessageCard(icon, title, message, primaryButton, secondaryButton)
    }
}
