/*
 * Holds one ProductContext and marks the holder as java.io.Serializable.
 */
package unnamed

import java.io.Serializable

internal class SerializableContext(
    val context: ProductContext
) : Serializable
