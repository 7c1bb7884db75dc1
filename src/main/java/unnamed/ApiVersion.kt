/*
 * Pairs one fixed version constant with a set of beta codes and joins them into one
 * semicolon-separated string. Equality and hashing depend only on betaCodes, because every
 * instance shares the same version.
 */
package unnamed

internal class ApiVersion(
    internal val betaCodes: Set<String>
) {

    internal companion object {
        private const val VERSION = "2020-03-02"

        internal val DEFAULT = ApiVersion(emptySet())
    }

    internal fun buildCodeString(): String {
        // The version always comes first, so beta codes {a, b} give the version followed by
        // ";a;b", in the set's iteration order.
        return (listOf(VERSION) + betaCodes).joinToString(";")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiVersion) return false
        if (betaCodes != other.betaCodes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = VERSION.hashCode()
        result = 31 * result + betaCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiVersion(version=$VERSION, betaCodes=$betaCodes)"
    }
}
