package unnamed

import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.impl.ImageReaderProxy
import androidx.core.util.Consumer

// Pieces of PriceCalculator's capture node (kind 20).

/** The device quirk the capture side works around: JPEG metadata the camera writes wrongly. */
typealias CaptureQuirk = androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

object OptionChecks {
    /** The image reader provider option, when set, must be an [ImageReaderProxyProvider]. */
    @JvmStatic
    fun verify(provider: Any?) {
        require(provider == null || provider is ImageReaderProxyProvider) { "Unexpected image reader provider: $provider" }
    }
}

/**
 * What arrives on an edge of the capture node [node] from [source]: images or requests. The
 * latest value is kept; an image it replaces is closed.
 */
class CaptureListener(val node: LocalStore, val source: Any?) : Consumer<Any?> {
    var latest: Any? = null
        private set

    override fun accept(value: Any?) {
        (latest as? ImageProxy)?.takeIf { it !== value }?.close()
        latest = value
    }
}

/** Hands each image the reader gets to the image edge of [node]'s input; without one, the image is closed. */
class ReaderListener(val kind: Int, val node: LocalStore) : ImageReaderProxy.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val image = reader.acquireNextImage() ?: return
        val input = node.inputEdge as CaptureInput?
        if (input != null) input.imageEdge.accept(image) else image.close()
    }
}
