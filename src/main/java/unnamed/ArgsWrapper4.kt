/*
 * Carries screen arguments in a type usable as a session callback.
 */
package unnamed

class ArgsWrapper4(val args: ScreenArgs): SessionCallback
