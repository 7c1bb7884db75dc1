/*
 * Carries one photo path string as a Message3 value.
 */
package unnamed

class PhotoPath(
    val photoPath: String,
) : Message3
