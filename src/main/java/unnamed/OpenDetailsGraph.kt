/*
 * An ArgsContract that holds any Serializable arguments for the details graph.
 */
package unnamed

import java.io.Serializable

data class OpenDetailsGraph(val args: Serializable) : ArgsContract
