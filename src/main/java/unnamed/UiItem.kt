/*
 * A UiElement that pairs a UiNode with an optional count.
 */
package unnamed

class UiItem(
    val ui: UiNode,
    val count: Int?
) : UiElement
