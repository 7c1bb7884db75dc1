/*
 * Wraps a ModeHolder so it can be passed as an ArgsHolder.
 */
package unnamed

class ArgsWrapper15(val args: ModeHolder) : ArgsHolder
