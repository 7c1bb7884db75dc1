package unnamed

/**
 * Carries one integer kind and adds no behaviour of its own.
 */
class VerticalPaddingSpace(val kind: Int)
