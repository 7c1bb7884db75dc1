package unnamed

/** Decides whether a value must be quoted when written out. */
interface EscapeRule {
    fun needsEscaping(value: String?): Boolean
}
