/*
 * An Identifiable2 item whose id is always the fixed HeaderButtonsId; hashCode and toString
 * combine that constant id with the wrapped item.
 */
package unnamed

data class HeaderButtons(val item: FlowButtonsItem): Identifiable2 {
    override val id: Identifier get() {
        return HeaderButtonsId
    }

    override fun hashCode(): Int {
        return 31 * HeaderButtonsId.hashCode() + item.hashCode()
    }

    override fun toString(): String {
        return "HeaderButtons(id=$HeaderButtonsId, item=$item)"
    }
}
