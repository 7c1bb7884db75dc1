package unnamed

import androidx.camera.core.SafeCloseImageReaderProxy

/** Closes the capture node's image reader once its surface has terminated. [kind] is the caller's task number. */
class ReaderCloseTask(private val kind: Int, private val reader: SafeCloseImageReaderProxy) : Runnable {
    override fun run() {
        reader.safeClose()
    }
}
