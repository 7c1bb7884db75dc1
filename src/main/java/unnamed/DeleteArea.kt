/*
 * An area event that carries the PostAdvertArea to delete, compared by value.
 */
package unnamed

data class DeleteArea(val area: PostAdvertArea) : AreaEvent
