/*
 * A marker pairing a UiNode with the ScrollTo target for it.
 */
package unnamed

class UiScrollAction(
    val ui: UiNode,
    val scrollTo: ScrollTo,
) : Marker
