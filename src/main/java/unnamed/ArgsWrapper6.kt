/*
 * Carries mode transition arguments as a UiEvent.
 */
package unnamed

class ArgsWrapper6(val args: ModeTransitionArgs) : UiEvent
