/*
 * Wraps a string that must match the pi_<id>_secret_<id> shape, exposes the part before "_secret",
 * and compares and hashes instances by that string alone.
 */
package unnamed

import java.util.regex.Pattern

/**
 * Represents a Payment Intent client secret (e.g.,
 * "pi_example123_secret_456").
 */
class ClientSecret(val value: String) {
    /**
     * Takes the text before the first "_secret", e.g. "pi_example123_secret_456" gives
     * "pi_example123".
     */
    val prefix = "_secret".toRegex().split(value).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

    init {
        require(secretPattern.matcher(value).matches()) {
            "Invalid Payment Intent client secret: $value"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ClientSecret) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ClientSecret(value=$value)"
    }

    private companion object {
        /**
         * Each id part must be non-empty and contain no underscore.
         */
        val secretPattern: Pattern =
            Pattern.compile("^pi_[^_]+_secret_[^_]+$")
    }
}
