/*
 * Serializable class that holds one Filter, fixed at construction.
 */
package unnamed

import java.io.Serializable

class FilterHolder(val filter: Filter) : Serializable
