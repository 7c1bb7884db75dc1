package unnamed

import java.io.Serializable

/** An area picked in the address sheet. */
data class AddressSelectionItem(val id: String, val name: String) : Serializable
