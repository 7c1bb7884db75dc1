/*
 * Implements file moves and metadata lookup on java.nio.file. b moves a path atomically and
 * converts NIO failures into java.io exceptions. i reads basic attributes without following links
 * and returns them as FileMetadata, with zero timestamps turned into null by the companion's m.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioSystemFileSystem : FileSystemBase() {
    /**
     * The move is atomic and overwrites an existing target; a missing source surfaces as
     * FileNotFoundException and an unsupported option as IOException.
     */
    override fun b(source: FsPath, target: FsPath)  {
        try {
            Files.move(
                source.toNioPath(),
                target.toNioPath(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (e: NoSuchFileException) {
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun i(path: FsPath): FileMetadata? {
        val nioPath = path.toNioPath()
        val attributes = try {
            // NOFOLLOW_LINKS describes a symlink itself rather than its target; any
            // FileSystemException, including a missing file, yields null instead of throwing.
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            return null
        }
        val symlinkTarget = if (attributes.isSymbolicLink) {
            // Read only for links, and converted to an FsPath through its string form.
            Files.readSymbolicLink(nioPath)
        } else {
            null
        }
        return FileMetadata(
            isRegularFile = attributes.isRegularFile,
            isDirectory = attributes.isDirectory,
            symlinkTarget = symlinkTarget?.toString()?.toPath(),
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.m(),
            lastModifiedAtMillis = attributes.lastModifiedTime()?.m(),
            lastAccessedAtMillis = attributes.lastAccessTime()?.m(),
        )
    }

    override fun toString() = "NioSystemFileSystem"

    companion object {
        /** Returns the time in milliseconds, or null when it is zero. */
        @JvmStatic
        fun FileTime.m(): Long? {
            return toMillis().takeIf { it != 0L }
        }
    }
}
