/*
 * Holds one UiNode so it can be passed wherever a UiHolder is expected.
 */
package unnamed

class UiWrapper5(
    val ui: UiNode,
) : UiHolder
