/*
 * Serializable pair of an execution mode and a product context.
 */
package unnamed

import java.io.Serializable

class ModeContextHolder(
	val mode: ExecutionMode,
	val context: ProductContext
) : Serializable
