/*
 * Value object pairing a language id with a string resource number; two keys are equal only when
 * both the id and the resource match.
 */
package unnamed

class LanguageKey(id: String, stringResource: Int) {
    val id: String = id
    val stringResource: Int = stringResource

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageKey) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (stringResource != other.stringResource) {
            return false
        }
        return true
    }

    /**
     * Int hashes to itself, so an id hash of 10 with resource 3 gives 31*10 + 3 = 313.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + stringResource.hashCode()

    override fun toString(): String = "Language(id=$id, stringResource=$stringResource)"
}
