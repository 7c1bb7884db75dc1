/*
 * Models the outcomes of a password operation: items loaded, not logged in, new password saved,
 * failure carrying its throwable, or a no-op. Failure is a plain class, so two failures are never
 * equal.
 */
package com.ralletix.model.business

sealed class PasswordResponse {
    data class Loaded(val items: List<PasswordItem>) : PasswordResponse()
    object NotLoggedIn : PasswordResponse()
    data class Saved(val newPassword: String) : PasswordResponse()
    class Failure(val throwable: Throwable) : PasswordResponse()
    object NoOp : PasswordResponse(), com.ralletix.model.business.NoOp
}
