/*
 * Serializable request holding one free-text interests string, which may be null.
 */
package unnamed

import java.io.Serializable

data class FreeTextInterestsRequest(val interests: String?) : Serializable
