/*
 * Base for storage rooted at a File, where each subclass decides which file is current.
 */
package unnamed

import java.io.File

abstract class FileStorage(val root: File) {

    abstract fun currentFile(): File
}
