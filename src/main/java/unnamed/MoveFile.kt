/*
 * File operation that moves a file from one path to another.
 */
package unnamed

class MoveFile(
    val fromFilePath: String,
    val toFilePath: String
) : FileOperation()
