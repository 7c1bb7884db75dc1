/*
 * A Tag that wraps one AddressSelectionItem under info.
 */
package unnamed

class InfoWrapper(
    val info: AddressSelectionItem
) : Tag
