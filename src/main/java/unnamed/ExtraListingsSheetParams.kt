/*
 * Serializable sheet parameters; the tag follows the mutable mode, so changing mode changes the
 * tag, and started begins false.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.InAppProduct

class ExtraListingsSheetParams(
    val from: ThreadKey,
    val context: ProductContext,
    var mode: ListingMode,
    val action: ListingAction,
    var interests: List<Any?>? = null,
    var extra: InAppProduct? = null
): Serializable {

    var started: Boolean = false

    val tag: String get() = "ExtraListingsSheet_$mode"

}
