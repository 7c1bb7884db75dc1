package unnamed

/** The divider between the biometrics sheet's header and its options. */
class BiometricsDividerItem : BiometricsItem(BiometricsItemId.DIVIDER) {
    override fun equals(other: Any?): Boolean = other is BiometricsDividerItem

    override fun hashCode(): Int = BiometricsItemId.DIVIDER.hashCode()

    override fun toString(): String = "Divider(itemId=${BiometricsItemId.DIVIDER})"
}
