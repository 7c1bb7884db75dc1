/*
 * Serializable data class that carries a single password string for an email bottom sheet.
 */
package unnamed

import java.io.Serializable

data class EmailBottomSheetRequest(
    val password: String
) : Serializable
