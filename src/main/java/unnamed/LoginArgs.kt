/*
 * Serializable login arguments: the reason login is needed, plus an integer kind.
 */
package unnamed

import java.io.Serializable

data class LoginArgs(val reason: LoginReason, val kind: Int) : Serializable
