package unnamed

/**
 * Identity in the list comes from itemId; the field wraps one input.
 */
data class InputLayoutItem(val itemId: ItemId3, val inputLayout: InputField) : ListItem(itemId) {

    override fun toString(): String {
        return "InputLayout(itemId=$itemId, inputLayout=$inputLayout)"
    }
}
