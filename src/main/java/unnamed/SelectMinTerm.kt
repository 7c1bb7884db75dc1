/*
 * Serializable value carrying an optional term number, compared by value as a data class.
 */
package unnamed

import java.io.Serializable

data class SelectMinTerm(
    val term: Int?
) : Serializable
