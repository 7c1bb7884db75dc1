/*
 * Wraps a PictureGalleryArgs value so it can be passed as Arguments.
 */
package unnamed

class ArgsHolder5(
    val args: PictureGalleryArgs
) : Arguments
