/*
 * Wraps a Setup Intent client secret that must match the seti_…_secret_… pattern, and derives its
 * prefix.
 */
package unnamed

import java.util.regex.Pattern

internal data class ClientSecret2(val value: String) {
    /**
     * Keeps the text before the first "_secret", e.g. "seti_abc" from "seti_abc_secret_xyz"; this
     * runs before the init check.
     */
    val prefix = Regex("_secret").split(value).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

    init {
        require(SECRET_PATTERN.matcher(value).matches()) {
            "Invalid Setup Intent client secret: $value"
        }
    }

    override fun toString(): String {
        return "ClientSecret(value=$value)"
    }

    private companion object {
        private val SECRET_PATTERN = Pattern.compile("^seti_[^_]+_secret_[^_]+$")
    }
}
