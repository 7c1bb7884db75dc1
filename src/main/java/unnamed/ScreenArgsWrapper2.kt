/*
 * Holder that exposes a single ScreenArgs value through the ScreenArgsHolder type.
 */
package unnamed

class ScreenArgsWrapper2(
    val args: ScreenArgs
) : ScreenArgsHolder
