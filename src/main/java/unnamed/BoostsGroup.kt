/*
 * Identifies a boosts entry by a string id, with value equality.
 */
package unnamed

data class BoostsGroup(val id: String) : BoostsEntry
