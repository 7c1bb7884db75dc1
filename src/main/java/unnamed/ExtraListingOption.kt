/*
 * Area event carrying the product id of an extra listing option.
 */
package unnamed

data class ExtraListingOption(val productId: String) : AreaEvent
