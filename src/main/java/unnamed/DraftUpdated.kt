/*
 * Holds a DraftType as args behind the ArgsHolderInterfaceB interface.
 */
package unnamed

class DraftUpdated(val args: DraftType) : ArgsHolderInterfaceB
