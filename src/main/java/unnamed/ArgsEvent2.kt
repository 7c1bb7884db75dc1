/*
 * A screen event whose only payload is a ModeHolder.
 */
package unnamed

class ArgsEvent2(val args: ModeHolder) : ScreenEvent
