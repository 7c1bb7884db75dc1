/*
 * Carries a UiNode as an ArgsCarrier.
 */
package unnamed

class UiAdapter(
    val ui: UiNode,
) : ArgsCarrier
