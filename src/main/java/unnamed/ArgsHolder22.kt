/*
 * Carries one ExtraListingsState value as an ArgsContainer.
 */
package unnamed

class ArgsHolder22(val args: ExtraListingsState) : ArgsContainer
