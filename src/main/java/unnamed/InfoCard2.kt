/*
 * Info card list item whose item id is always INFO_CARD, wrapping an InfoCardItem2 and an
 * editAmount flag. Equality and hashing use only the card item and the flag. The mutable
 * isActionUpdatePayment is left out of both, so changing it never alters how two cards compare.
 */
package unnamed

public class InfoCard2(public val infoCardItem: InfoCardItem2, public val editAmount: Boolean): ListItem(InfoCardItemId.INFO_CARD) {
  /** The card's button asks for new payment details rather than retrying the payment. */
  public var isActionUpdatePayment: Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InfoCard2) {
      return false
    }
    val itemId: InfoCardItemId = InfoCardItemId.INFO_CARD
    if (itemId != itemId) {
      return false
    }
    if (infoCardItem != other.infoCardItem) {
      return false
    }
    if (editAmount != other.editAmount) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // The constant INFO_CARD hash is the seed, so the result is (INFO_CARD*31 + card)*31 +
    // editAmount.
    val i = InfoCardItemId.INFO_CARD.hashCode() * 31
    val withCard = (infoCardItem.hashCode() + i) * 31
    return editAmount.hashCode() + withCard
  }

  public override fun toString(): String {
    return StringUtils2.appendAndBuild(StringBuilder("InfoCard(itemId=").append(InfoCardItemId.INFO_CARD).append(", infoCardItem=").append(infoCardItem).append(", editAmount="), editAmount, ")")
  }
}
