/*
 * Serializable pairing of an execution context with an enabled flag.
 */
package unnamed

import java.io.Serializable

class ContextState(
    val context: ExecutionContext,
    val enabled: Boolean
) : Serializable
