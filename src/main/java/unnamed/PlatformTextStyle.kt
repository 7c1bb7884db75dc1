/*
 * Pairs optional bt1 and Ws1 values; the Boolean constructor builds only the Ws1 part, leaving
 * spanStyle null.
 */
package unnamed

internal data class PlatformTextStyle(
    val spanStyle: bt1?,
    val paragraphStyle: Ws1?
) {

    constructor(includeFontPadding: Boolean) : this(
        spanStyle = null,
        paragraphStyle = Ws1(includeFontPadding)
    )

    override fun toString(): String =
        "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
}
