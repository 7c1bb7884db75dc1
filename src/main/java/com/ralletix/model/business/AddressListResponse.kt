/*
 * Sealed address-list result: Load.Success carries the items, and the NoOp object also implements
 * the package's NoOp interface.
 */
package com.ralletix.model.business

import unnamed.AddressListItem

sealed class AddressListResponse {
	sealed class Load : AddressListResponse() {
		class Success(
				val items: List<AddressListItem>
		) : Load()
	}

	object NoOp : AddressListResponse(), com.ralletix.model.business.NoOp
}
