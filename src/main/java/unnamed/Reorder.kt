/*
 * File operation carrying a source and a destination file path.
 */
package unnamed

data class Reorder(
        val fromFilePath: String,

        val toFilePath: String
)
        : FileOperation()
