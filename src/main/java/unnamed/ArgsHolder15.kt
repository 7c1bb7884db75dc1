/*
 * Navigation event that carries a TypeHolder as its arguments.
 */
package unnamed

internal class ArgsHolder15(val args: TypeHolder) : NavigationEvent
