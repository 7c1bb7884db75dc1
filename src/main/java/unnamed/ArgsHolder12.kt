/*
 * Wraps one OpenArgs value as screen arguments, equal when those values are equal.
 */
package unnamed

data class ArgsHolder12(val args: OpenArgs) : ArgsContract
