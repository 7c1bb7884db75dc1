/*
 * Wraps a UiNode so it can serve as a UiHolder.
 */
package unnamed

class UiWrapper6(
    val ui: UiNode,
) : UiHolder
