/*
 * Parses a raw card-number string once, at construction. It strips separators and records the
 * length, a six-character issuer prefix and a Luhn result. formatGroups then splits the stripped
 * number into space-separated groups, using position sets from the inherited lookup tables.
 * Equality and hashing use only the original input.
 */
package unnamed

class UnvalidatedCardNumber2(denormalized: String) : TypeLookupTables() {

    val denormalized: String

    val cardNumber: String

    val length: Int

    val hasNineteenDigits: Boolean

    /**
     * Null when fewer than six characters remain after stripping.
     */
    val issuerIdentifier: SingleKey?

    val passesLuhn: Boolean

    init {
        this.denormalized = denormalized
        val sb = StringBuilder()
        var i = 0
        while (i < denormalized.length) {
            val cCharAt = denormalized[i]
            // Only '-' and ' ' are dropped. Letters and other characters stay in cardNumber, and
            // the Luhn loop stops at them and leaves passesLuhn false.
            if (!SEPARATORS.contains(cCharAt)) {
                sb.append(cCharAt)
            }
            i++
        }
        val strSb = sb.toString()
        this.cardNumber = strSb
        val length = strSb.length
        this.length = length
        this.hasNineteenDigits = length == 19

        val sizeBoxed = 6
        val destination = StringTools.take(sizeBoxed, strSb)
        var numValue: SingleKey? = null
        if (destination.length == sizeBoxed) {
            numValue = SingleKey(destination)
        }
        this.issuerIdentifier = numValue

        // Luhn check: every second digit from the right is doubled
        var valid = false
        var luhnSum = 0
        // Starts true and is flipped before each digit is used, so the rightmost digit is not
        // doubled. For "18", 8 plus 1 doubled to 2 gives 10, which passes.
        var useHigherValue = true
        var i2 = strSb.length - 1
        while (true) {
            if (-1 >= i2) {
                valid = luhnSum % 10 == 0
                break
            }
            val c4CharAt = strSb[i2]
            if (!Character.isDigit(c4CharAt)) {
                break
            }
            useHigherValue = !useHigherValue
            var digit = Character.getNumericValue(c4CharAt)
            if (useHigherValue) {
                digit *= 2
            }
            // A doubled digit above 9 has 9 subtracted, so 7 becomes 14 and then 5.
            luhnSum += if (digit > 9) digit - 9 else digit
            i2--
        }
        this.passesLuhn = valid
    }

    /**
     * Splits the number, cut to value characters, at group positions. The positions count the
     * spaces already inserted, so each one is reduced by the number of earlier cuts. With
     * positions {4, 9, 14} and 16 digits, the cuts fall at 4, 8 and 12, giving "4242 4242 4242
     * 4242". When value has no entry, ticketTypes supplies the positions.
     */
    fun formatGroups(value: Int): String {
        val groups = (typeGroups.get(value) as Set<Int>?) ?: (ticketTypes as Set<Int>)
        val destination = StringTools.take(value, this.cardNumber)
        val size = groups.size + 1
        val parts = arrayOfNulls<String>(size)
        val length = destination.length
        val consumeEach = groups.sorted().iterator()
        var count = 0
        var start = 0
        // Split at each group boundary, shifted by the number of separators already placed
        while (consumeEach.hasNext()) {
            val value3 = consumeEach.next() - count
            // A position at or past the end leaves its slot null, and later slots are then cut off
            // by the collect loop.
            if (length > value3) {
                parts[count] = destination.substring(start, value3)
                start = value3
            }
            count++
        }
        // The first empty slot receives the rest of the string after the last cut.
        var index = -1
        for (i in 0 until size) {
            if (parts[i] == null) {
                index = i
                break
            }
        }
        if (index != -1) {
            parts[index] = destination.substring(start)
        }
        val arrayList = ArrayList<String>()
        for (i in 0 until size) {
            // Stops at the first null, so only the groups before any gap are joined.
            val value6 = parts[i] ?: break
            arrayList.add(value6)
        }
        return arrayList.joinToString(" ")
    }

    /**
     * Compares only the raw input, so "4242 4242" and "42424242" are unequal even though their
     * cardNumber matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnvalidatedCardNumber2) {
            return false
        }
        if (this.denormalized != other.denormalized) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.denormalized.hashCode()
    }

    override fun toString(): String {
        return "Unvalidated(denormalized=" + this.denormalized + ")"
    }

    companion object {
        @JvmField
        val SEPARATORS: Set<Char> = setOf('-', ' ')
    }
}
