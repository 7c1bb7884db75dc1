/*
 * Wraps one string id as a value-equal PhotoAction data class.
 */
package unnamed

data class DeletePhoto(val id: String) : PhotoAction
