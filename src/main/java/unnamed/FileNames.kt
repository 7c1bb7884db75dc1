package unnamed

import java.util.UUID

/** Names of temporary image files. */
object FileNames {
    /** A new unique JPEG file name. */
    fun random(): String = UUID.randomUUID().toString() + ".jpg"
}
