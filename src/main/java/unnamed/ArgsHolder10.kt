/*
 * Wraps one DateFilterItem so it can serve as an ArgsSource.
 */
package unnamed

internal class ArgsHolder10(val args: DateFilterItem) : ArgsSource
