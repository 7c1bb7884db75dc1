package unnamed

/**
 * An action run in place of going back, as a toolbar's navigation click.
 */
typealias BackPressedLeaf = () -> Unit
