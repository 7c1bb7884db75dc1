/*
 * Wraps ModeTransitionArgs so they can be passed on as a ScreenRequest.
 */
package unnamed

class ArgsWrapper16(val args: ModeTransitionArgs) : ScreenRequest
