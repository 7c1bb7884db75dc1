/*
 * A lazily walked Sequence over a file tree that packs the root, direction, callbacks and depth
 * limit into one object. Each iterator() call starts a fresh FileTreeIterator, so the walk can be
 * repeated.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

class FileWalkSequence(
        val file: File,
        val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
        val onEnter: ((File) -> Boolean)?,
        val onLeave: ((File) -> Unit)?,
        val onFail: ((File, IOException) -> Unit)?,
        val maxDepth: Int = Int.MAX_VALUE) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeIterator(this)
}
