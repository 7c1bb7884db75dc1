/*
 * Carries a FromContextArgs value as an ArgsCarrier, with no behaviour of its own.
 */
package unnamed

class ArgsHolder11 (val args: FromContextArgs) : ArgsCarrier
