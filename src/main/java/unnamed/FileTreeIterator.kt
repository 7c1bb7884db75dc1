package unnamed

import java.io.File
import java.util.ArrayDeque

/**
 * Walks the tree depth first with an explicit stack instead of recursion, so deep trees do not
 * grow the call stack.
 */
internal class FileTreeIterator(private val config: FileWalkSequence) : StepIterator(0) {

    private val stack = ArrayDeque<DirectoryWalkState>()

    /**
     * A start directory gets a walk state for the configured direction; a plain file yields just
     * itself.
     */
    init {
        if (config.file.isDirectory) {
            stack.push(createNode(config.file))
        } else if (config.file.isFile) {
            stack.push(SingleFileWalkState(config.file))
        } else
            done() // Start file does not exist, so there is nothing to walk
    }

    private fun createNode(file: File) = when (config.direction) {
        FileWalkDirection.TOP_DOWN -> TopDownWalkState(this, file)
        FileWalkDirection.BOTTOM_UP -> BottomUpWalkState(this, file)
    }

    override fun computeNext() {
        val next = gotoNext()

        if (next != null)
            setNext(next)
        else
            done()
    }

    private fun gotoNext(): File? {
        while (true) {
            // Take next file from the top of the stack (if it is empty, do nothing, just return null)
            val topstate =
                stack.peek() ?: return null

            // A null step means the top directory is exhausted.
            val file = topstate.step()

            if (file == null) {
                // There is no more files in the current directory, so go back
                stack.pop()
                continue
            }

            // The root itself, plain files and directories at the depth limit are returned without
            // descending; with maxDepth 1 only the start directory's direct entries are visited.
            if (file == topstate.root || !file.isDirectory || stack.size >= config.maxDepth) {
                return file
            }

            // current element is directory (and it is not a starting directory),
            // and it is not too deep, so add the directory node to the stack
            stack.push(createNode(file))
        }
    }
}
