/*
 * Data class wrapping a GroupItem2; toString prints the name CoLiveAmenity.
 */
package unnamed

internal data class CoLiveAmenity2(val item: GroupItem2) : Identifier {
    override fun toString() = "CoLiveAmenity(item=$item)"
}
