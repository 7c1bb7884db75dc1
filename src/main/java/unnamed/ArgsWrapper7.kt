/*
 * Filter-screen event that carries one FilterRequest3 as its arguments.
 */
package unnamed

class ArgsWrapper7(val args: FilterRequest3) : FilterScreenEvent
