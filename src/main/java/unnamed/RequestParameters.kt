/*
 * Collects named request parameters as strings in a map sorted by name, with helpers that convert
 * numbers and skip missing values. Entries may hold null, and the two export methods differ in how
 * nulls leave: dropped or turned into empty strings. Equality compares the whole map.
 */
package unnamed

import java.math.BigDecimal
import java.util.SortedMap

class RequestParameters {

    /**
     * Iteration and both exported maps follow name order. A stored null marks a name that is
     * present without a value.
     */
    private val parameters: SortedMap<String, String?> = sortedMapOf()

    /**
     * A null value leaves any earlier entry for this name untouched.
     */
    fun putInt(value: Int?, name: String) {
        if (value != null) {
            parameters[name] = value.toString()
        }
    }

    fun putAll(params: RequestParameters) {
        parameters.putAll(params.parameters)
    }

    operator fun set(name: String, value: String?) {
        parameters[name] = value
    }

    operator fun get(name: String): String? {
        return parameters[name]
    }

    /**
     * A name mapped to null counts as absent here, unlike containsKey.
     */
    fun contains(name: String): Boolean {
        return parameters[name] != null
    }

    fun putNonBlank(name: String, value: String?) {
        if (value != null && !value.isBlank()) {
            parameters[name] = value
        }
    }

    fun putDouble(name: String, value: Double?) {
        if (value != null) {
            // toPlainString avoids exponent form, so 1.5E7 is stored as "15000000".
            parameters[name] = BigDecimal.valueOf(value).toPlainString()
        }
    }

    /**
     * Unlike putInt, a null stores null. The name then reads as absent through contains and get
     * but stays in the map.
     */
    fun putIntOrNull(value: Int?, name: String) {
        parameters[name] = value?.toString()
    }

    fun toNonNullMap(): Map<String, String> {
        return parameters.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    /**
     * Keeps every name and replaces null values with empty strings.
     */
    fun toMapWithEmptyNulls(): Map<String, String> {
        return parameters.mapValues { it.value.orEmpty() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParameters) return false

        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        return parameters.hashCode()
    }

    override fun toString(): String {
        return "Parameters(parameters=$parameters)"
    }
}
