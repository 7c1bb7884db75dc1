/*
 * Sealed account-load result: Success holds the items, and Failure holds the thrown error.
 */
package com.ralletix.model.business

import unnamed.AccountItem

sealed class AccountResponse {
	class Success(
			val items: List<AccountItem>
	) : AccountResponse()

	class Failure(
			val throwable: Throwable
	) : AccountResponse()
}
