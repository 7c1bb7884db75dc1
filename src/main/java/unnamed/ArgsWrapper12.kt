/*
 * Wraps a ListState so it can be passed as NavigationArgs.
 */
package unnamed

class ArgsWrapper12(val args: ListState) : NavigationArgs
