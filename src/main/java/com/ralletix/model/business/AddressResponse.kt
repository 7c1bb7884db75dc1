/*
 * Sealed address results: Load reports a fetched list or its error, while FindAddress signals UI
 * steps and lookup failures. Objects are singletons compared by identity, and the data classes
 * compare by their fields.
 */
package com.ralletix.model.business

import unnamed.AddressItem

sealed class AddressResponse {

	sealed class Load : AddressResponse() {
		class Success(
				val items: List<AddressItem>
		) : Load()

		class Failure(
				val throwable: Throwable
		) : Load()
	}

	sealed class FindAddress : AddressResponse() {
		object HideKeyboard : FindAddress()
		object OpenAddressBottomSheet : FindAddress()
		object OpenAreasBottomSheet : FindAddress()

		sealed class Failure : FindAddress() {
			object NoAddresses : Failure()
			data class NotConnected(val fetchingAreas: Boolean) : Failure()
			data class Other(val message: String) : Failure()
		}
	}
}
