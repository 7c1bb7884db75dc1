/*
 * Holds a SearchRecord as the arguments of an ArgsContainer.
 */
package unnamed

class ArgsWrapper14(val args: SearchRecord) : ArgsContainer
