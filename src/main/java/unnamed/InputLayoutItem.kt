/*
 * List item that pairs an id with an InputField state.
 */
package unnamed

data class InputLayoutItem(val itemId: ItemId3, val inputLayout: InputField) : ListItem(itemId) {
    /**
     * The field is valid when there is no error. It is numeric when the input type's class bits
     * equal TYPE_CLASS_NUMBER, so a number type with the decimal flag still counts.
     */
    constructor(itemId: ItemId3, inputLayout: InputField2) : this(itemId, InputField(inputLayout.text, inputLayout.error == null, inputLayout.inputType and android.text.InputType.TYPE_MASK_CLASS == android.text.InputType.TYPE_CLASS_NUMBER, inputLayout.error != null, inputLayout.hasFocus))

    override fun toString(): String {
        return "InputLayout(itemId=$itemId, inputLayout=$inputLayout)"
    }
}
