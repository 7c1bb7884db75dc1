/*
 * Wraps an ArgsBundle so it can be passed where an ArgsHolder14 is expected.
 */
package unnamed

class ArgsHolderWrapper (val args: ArgsBundle) : ArgsHolder14
