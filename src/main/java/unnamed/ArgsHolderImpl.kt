/*
 * Wraps an UpgradeArgs value as an ArgsHolder implementation.
 */
package unnamed

class ArgsHolderImpl(val args: UpgradeArgs) : ArgsHolder
