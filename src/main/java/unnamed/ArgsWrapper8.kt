/*
 * Args action that only carries the ModeWrapper given at construction.
 */
package unnamed

class ArgsWrapper8(val args: ModeWrapper) : ArgsAction
