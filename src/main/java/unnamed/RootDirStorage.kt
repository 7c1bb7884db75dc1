package unnamed

import java.io.File

/**
 * [FileStorage] rooted at [rootDir].
 */
abstract class RootDirStorage(
    rootDir: File
) : FileStorage(rootDir)
