/*
 * Picture URL result for a loaded photo, carrying its image URL.
 */
package unnamed

data class PhotoLoaded(val imageUrl: String) : PictureUrlResult()
