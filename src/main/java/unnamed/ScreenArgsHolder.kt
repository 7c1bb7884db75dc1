/*
 * An ArgsProvider that wraps one ScreenArgs value.
 */
package unnamed

class ScreenArgsHolder(val args: ScreenArgs) : ArgsProvider
