package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Walk state for one directory: yields its children first, then the directory itself.
 */
class DirectoryWalkState(private val walker: FileTreeIterator, rootDir: File) : RootDirStorage(rootDir) {
    private var rootYielded = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed: Boolean = false

    /**
     * Returns the next child of the directory, then the directory itself, and null once both are done.
     */
    override fun nextFile(): File? {
        // The directory is listed only once; after a failed listing it is never retried.
        if (!listFailed && children == null) {
            val onEnter = walker.config.onEnter
            // When onEnter rejects the directory, nothing is yielded, not even the directory
            // itself, and onLeave is not called.
            if (onEnter != null && !onEnter(root)) {
                return null
            }
            children = root.listFiles()
            if (children == null) {
                // An unlistable directory is reported through onFail and then still yielded on its
                // own.
                walker.config.onFail?.invoke(root, AccessDeniedException(file = root, reason = "Cannot list files in a directory"))
                listFailed = true
            }
        }
        val cs = children
        if (cs != null && childIndex < cs.size) {
            return cs[childIndex++]
        } else if (!rootYielded) {
            rootYielded = true
            return root
        } else {
            // onLeave runs when the end is reached after the directory has been yielded.
            walker.config.onLeave?.invoke(root)
            return null
        }
    }
}
