/*
 * Info card list item holding description and action labels plus an ActivityResult key, with value
 * equality over all three fields.
 */
package unnamed

class InlineInfoCardItem2(
    val description: Label,
    val action: Label,
    val key: ActivityResult
) : GroupItem2 {
    fun getData(): Any? = null

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InlineInfoCardItem2 -> false
        description != other.description -> false
        action != other.action -> false
        key != other.key -> false
        else -> true
    }

    /**
     * Folds three hashes with factor 31: 31*(31*description + action) + k, where k is the hash of
     * key.data.
     */
    override fun hashCode(): Int = 31 * (31 * description.hashCode() + action.hashCode()) + key.data.hashCode()
    override fun toString(): String =
        "InlineInfoCardItem(description=$description, action=$action, key=$key)"
}
