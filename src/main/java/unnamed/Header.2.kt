package unnamed

data class Header(val header: HeaderContent) : BiometricsItem(BiometricsItemId.HEADER) {
    /**
     * The item id is constant, so the hash varies only with header.
     */
    override fun hashCode(): Int = BiometricsItemId.HEADER.hashCode() * 31 + header.hashCode()

    override fun toString(): String = "Header(itemId=${BiometricsItemId.HEADER}, header=$header)"
}
