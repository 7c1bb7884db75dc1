/*
 * Pairs an advert ID with its tile model as an identifiable entry.
 */
package unnamed

data class AdvertItem2(override val id:AdvertId, val item: AdvertTileModel): Identifiable2 {
    override fun toString(): String {
        return "Advert(id=$id, item=$item)"
    }
}
