/*
 * List item pairing an info card with two action buttons.
 */
package unnamed

data class ExtendedInfoCard(val itemId: ViewKey = ViewKey.EXTENDED_INFO_CARD, val infoCard: InfoCardItem, val buttonOne: ActionButton, val buttonTwo: ActionButton): ListItem(
    itemId
)
