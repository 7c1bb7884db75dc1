/*
 * Holds one Args value behind the ArgsContract type and adds no members of its own.
 */
package unnamed

class ArgsWrapper13(val args: Args) : ArgsContract
