/*
 * Carries a SessionArgs value as an ArgsHolder, with no behaviour.
 */
package unnamed

class ArgsHolder3(val args: SessionArgs) : ArgsHolder
