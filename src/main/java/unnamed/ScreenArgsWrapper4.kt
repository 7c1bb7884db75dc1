/*
 * Carries a Payload as a ScreenEvent value.
 */
package unnamed

class ScreenArgsWrapper4(val args: Payload) : ScreenEvent
