/*
 * AreaEvent carrying the id of the interest to delete.
 */
package unnamed

internal data class DeleteInterest(val interestId: String) : AreaEvent
