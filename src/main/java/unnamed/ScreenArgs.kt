/*
 * Carries a ScreenParams value as a ScreenEvent, holding nothing else.
 */
package unnamed

class ScreenArgs(val args: ScreenParams) : ScreenEvent
