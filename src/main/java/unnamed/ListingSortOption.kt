package unnamed

/** Ids of the rows of the change-password list; its input row is the text input. */
enum class ListingSortOption {
    TEXT_INPUT;

    companion object {
        @JvmField
        val ITEM_ID = TEXT_INPUT
    }
}
