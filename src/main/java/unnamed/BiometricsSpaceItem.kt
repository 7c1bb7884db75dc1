/*
 * Space item of a given height; equality, hashing and text use only itemId and height, never the
 * derived layoutSize.
 */
package unnamed

data class BiometricsSpaceItem(
	private val itemId: BiometricsItemId,
	val height: Int,
) : BiometricsItem(itemId) {
	
	val layoutSize = SpaceItem7(
		height
	)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		
		if (other !is BiometricsSpaceItem) {
			return false
		}
		
		if (itemId != other.itemId) {
			return false
		}
		
		return height == other.height
	}
	
	override fun hashCode(): Int {
		// For example, an itemId hash of 2 and a height of 10 give 2 * 31 + 10 = 72.
		return (itemId.hashCode() * 31) + height.hashCode()
	}
	
	override fun toString(): String {
		return "Space(itemId=$itemId, height=$height)"
	}
}
