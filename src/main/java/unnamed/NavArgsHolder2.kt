/*
 * ArgsBase subclass whose only added state is an Arguments value.
 */
package unnamed

class NavArgsHolder2(val args: Arguments) : ArgsBase()
