/*
 * A data class holding an optional tag, whose toString prints it as UiTag.
 */
package unnamed

data class LabelEntry(val tag: String?) {
    override fun toString(): String = "UiTag(tag=$tag)"
}
