/*
 * Photo action value holding only an id string, compared by that id.
 */
package unnamed

data class CaptionPhoto(val id: String) : PhotoAction
