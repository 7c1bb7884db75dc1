package unnamed

/**
 * Represents a card number as the user entered it, before validation.
 */
data class UnvalidatedCardNumber(val denormalized: String) : CardNumberInput() {
    /**
     * The card number reduced to its digits, without the spacing typically provided by users
     */
    val digits = denormalized.filter { it.isDigit() }

    fun hasValidLength(maxCardLen: Int) = listOf(3, maxCardLen).contains(digits.length)

    /**
     * Uses a shorter label than the class name; digits is derived from denormalized, so it is left
     * out.
     */
    override fun toString() = "Unvalidated(denormalized=$denormalized)"
}
