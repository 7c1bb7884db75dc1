/*
 * Holds the product id of an upgrade option.
 */
package unnamed

data class UpgradeProductOption(val productId: String)
