/*
 * Data wrapper whose string form labels the wrapped value as Faq.
 */
package unnamed

data class FaqHolder(
    val faq: Faq
) {
    override fun toString(): String = "Faq(faq=$faq)"
}
