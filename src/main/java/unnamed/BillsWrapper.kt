/*
 * Wraps a BillsOption so it can be passed as BillsArgs.
 */
package unnamed

class BillsWrapper(val bills: BillsOption) : BillsArgs
