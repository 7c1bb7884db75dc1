/*
 * Card item with the fixed INPUT_LAYOUT id wrapping one input field; the hand-written members make
 * the input alone decide equality.
 */
package unnamed

data class InputLayout(
    val input: InputField
) : CardItem(CardItemId.INPUT_LAYOUT) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is InputLayout -> false
            input != other.input -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Seeding the hash with the constant id keeps it consistent with equals, which compares
        // only input.
        var result = CardItemId.INPUT_LAYOUT.hashCode()
        result = 31 * result + input.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputLayout(itemId=${CardItemId.INPUT_LAYOUT}, input=$input)"
    }
}
