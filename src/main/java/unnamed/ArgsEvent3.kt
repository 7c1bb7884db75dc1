/*
 * A ScreenEvent whose only content is the Args value it carries.
 */
package unnamed

class ArgsEvent3(
    val args: Args
) : ScreenEvent
