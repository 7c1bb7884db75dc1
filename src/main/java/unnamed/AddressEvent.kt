package unnamed

import java.io.Serializable

/** What the Address screen asks its host to do (handled by UiEventConsumer). */
sealed interface AddressEvent

object AddressContinue : AddressEvent

object AddressBack : AddressEvent

data class AddressShowOptions(val args: Serializable) : AddressEvent

data class AddressShowMessage(val message: String) : AddressEvent

data class AddressRequestPermissions(val permissions: Array<String>) : AddressEvent

data class AddressShowPermissionsRationale(val args: Serializable) : AddressEvent
