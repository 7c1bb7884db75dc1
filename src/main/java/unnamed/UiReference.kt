/*
 * Exposes a UiNode through the ArgsCarrier interface.
 */
package unnamed

class UiReference(val ui: UiNode) : ArgsCarrier
