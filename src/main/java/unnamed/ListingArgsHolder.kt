/*
 * Holds navigation event arguments, exposed through the listing state type they are assigned to.
 */
package unnamed

class ListingArgsHolder(args: NavigateEvent) : ArgsSource {
    @JvmField
    val args: ExtraListingsState = args
}
