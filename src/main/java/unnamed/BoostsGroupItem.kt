/*
 * Holds amount and expiry-date labels plus an optional space item, with no action key.
 */
package unnamed

data class BoostsGroupItem(
    val amount: Label,
    val expiryDate: Label,
    val space: SpaceItem7?
) : GroupItem2 {

    override fun getKey(): ActionKey? = null
}
