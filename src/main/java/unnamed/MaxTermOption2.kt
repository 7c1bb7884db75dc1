/*
 * Wraps a nullable term as a TermOption value, printed as MaxTermOption.
 */
package unnamed

data class MaxTermOption2(val term: Int?) : TermOption {
    override fun toString(): String = "MaxTermOption(term=$term)"
}
