/*
 * Wraps a UserData header as an account item with the fixed AccountItemId, and compares instances
 * by item id and header.
 */
package unnamed

class AccountUserItem(

    val header: UserData

) : AccountItem(AccountItemId) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true

            other !is AccountUserItem -> false

            itemId != other.itemId -> false

            header != other.header -> false

            else -> true
        }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so the two stay consistent.
        var hashCode = itemId.hashCode()

        hashCode = hashCode * 31 + header.hashCode()

        return hashCode
    }

    override fun toString(): String = "User(itemId=$itemId, header=$header)"
}
