/*
 * Wraps nullable SearchListArgs in a Serializable data class with value equality.
 */
package unnamed

import com.ralletix.model.business.SearchListArgs
import java.io.Serializable

data class HomeArgs(
    val searchListArgs: SearchListArgs?,
) : Serializable
