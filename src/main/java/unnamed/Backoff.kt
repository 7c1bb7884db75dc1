package unnamed

/** A helper the screen builders keep beside their other dependencies; [kind] tells the variants apart. */
class Backoff(val kind: Int = 0) {
    companion object {
        /** A key naming one item of a list: the list's tag, the item's id, then the ids it belongs to. */
        @JvmStatic
        fun buildKey(id: String, tag: String, ids: List<String>): String =
            (listOf(tag, id) + ids).joinToString("_")

        /** The empty, signed-out or failure row of a screen, with up to two buttons. */
        @JvmStatic
        fun emptyState(
            icon: Int,
            message: String,
            description: String,
            isFullScreen: Boolean = false,
            onActionPressed: ButtonModel? = null,
            onSecondaryActionPressed: ButtonModel? = null,
        ): EmptyStateItem = EmptyStateItem(
            EmptyStates.build(icon, message, description, isFullScreen, onActionPressed, onSecondaryActionPressed),
        )

        @JvmStatic
        fun buildConversationId(id: String, tag: String, ids: List<String>): String = buildKey(id, tag, ids)
    }
}
