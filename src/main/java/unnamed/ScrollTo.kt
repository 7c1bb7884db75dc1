/*
 * Scroll request. currentPosition starts as position and is ignored by equals.
 */
package unnamed

public data class ScrollTo(
    val position: Int?,
    val offset: Int = 0,
    val scrollToId: AreaEvent? = null,
) {
    var currentPosition: Int? = position
}
