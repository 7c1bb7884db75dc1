/*
 * The events the address options screen sends to its host. They cover closing, manual entry,
 * choosing an address, item or postcode, messages, and the idle or loading state.
 */
package unnamed

import java.io.Serializable

/** What the AddressOptions screen asks its host to do (handled by UiEventConsumer). */
sealed interface AddressOptionsEvent

object AddressOptionsClose : AddressOptionsEvent

data class AddressOptionsAddressChosen(val addressId: String) : AddressOptionsEvent

data class AddressOptionsItemChosen(val id: String) : AddressOptionsEvent

data class AddressOptionsPostCodeChosen(val postCode: String) : AddressOptionsEvent

object AddressOptionsManualEntry : AddressOptionsEvent

/**
 * Carries the whole chosen address as a Serializable, where AddressOptionsAddressChosen carries
 * only its id.
 */
data class AddressOptionsAddressSelected(val address: Serializable) : AddressOptionsEvent

data class AddressOptionsShowMessage(val message: String) : AddressOptionsEvent

object AddressOptionsIdle : AddressOptionsEvent

object AddressOptionsLoading : AddressOptionsEvent
