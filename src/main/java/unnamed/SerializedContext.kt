/*
 * Serializable wrapper that carries one ProductContext as a plain Java field.
 */
package unnamed

import java.io.Serializable

class SerializedContext(@JvmField val context: ProductContext) : Serializable
