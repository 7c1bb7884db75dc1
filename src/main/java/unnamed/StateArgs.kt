/*
 * Manage-advert state that carries only its advert arguments.
 */
package unnamed

class StateArgs(
    val args: AdvertArgs,
) : ManageAdvertState
