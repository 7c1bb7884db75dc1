/*
 * Serializable pair of an execution mode and a product context, with a mutable started flag.
 */
package unnamed

import java.io.Serializable

class ModeAndContext(
    @JvmField
    val mode: ExecutionMode,
    @JvmField
    val context: ProductContext
) : Serializable {

    @JvmField
    var started = false
}
