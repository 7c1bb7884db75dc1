/*
 * Pairs an ItemId with a RadioButtonModel as a BiometricsItem, and compares, hashes and prints by
 * both fields. Equal ids with different models are therefore unequal; for example, id hash 3 and
 * model hash 5 give 31*3+5=98.
 */
package unnamed

class RadioButtonItem(val itemId: ItemId, val radioButton: RadioButtonModel) : BiometricsItem(itemId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonItem) return false

        return when {
            itemId != other.itemId -> false
            radioButton != other.radioButton -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + radioButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "RadioButton(itemId=$itemId, radioButton=$radioButton)"
    }
}
