/*
 * Serializable holder for an address mode, two text inputs and a dirty flag.
 */
package unnamed

import java.io.Serializable

class AddressForm(
    val mode: AddressMode,
    var streetName: TextInputState,
    var postcode: TextInputState,
) : Serializable {

    var dirty = false

}
