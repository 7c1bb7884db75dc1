/*
 * An ArgsContract event carrying serializable arguments; as a data class, it compares by value.
 */
package unnamed

import java.io.Serializable

data class AdvertDescriptionRequested(val args: Serializable) : ArgsContract
