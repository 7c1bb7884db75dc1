package unnamed

/**
 * A wrapper for Bills. Equality and hashCode follow the wrapped value.
 */
data class BillsOption(val bills: Bills)
