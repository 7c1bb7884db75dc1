package unnamed

import android.graphics.Rect
import android.util.Size
import android.view.Surface
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorInternal
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.util.OutConfig
import com.google.common.util.concurrent.ListenableFuture
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

// The surface processor node's own bookkeeping (AdvertRepository's processor kinds): whether a
// processor was released and whether an output edge was linked, kept beside the library objects.
private val releasedProcessors = WeakHashMap<SurfaceProcessorInternal, AtomicBoolean>()
private val linkedEdges = WeakHashMap<SurfaceEdge, Boolean>()

val SurfaceProcessorInternal.released: AtomicBoolean
    get() = synchronized(releasedProcessors) { releasedProcessors.getOrPut(this) { AtomicBoolean(false) } }

var SurfaceEdge.linked: Boolean
    get() = synchronized(linkedEdges) { linkedEdges[this] == true }
    set(value) { synchronized(linkedEdges) { linkedEdges[this] = value } }

/** The surface an output edge provides, through the edge's public deferrable surface. */
val SurfaceEdge.settableSurface: DeferrableSurface
    get() = deferrableSurface

fun DeferrableSurface.surfaceFuture(): ListenableFuture<Surface> = surface

/** Once the output's surface is there, makes the SurfaceOutput the processor draws into. */
class SurfaceLinkTask(
    private val output: SurfaceEdge,
    private val settable: DeferrableSurface,
    private val format: Int,
    private val resolution: Size,
    private val cropRect: Rect,
    private val rotation: Int,
    private val mirroring: Boolean,
    private val camera: CameraInternal?,
) : AsyncFunction<Surface, SurfaceOutput> {
    override fun apply(input: Surface?): ListenableFuture<SurfaceOutput> =
        output.createSurfaceOutputFuture(format, SurfaceOutput.CameraInputInfo.of(resolution, cropRect, camera, rotation, mirroring), null)
}

/** Hands a ready SurfaceOutput to the node's processor (AdvertRepository's primary). */
class LinkCallback(private val kind: Int, private val node: AdvertRepository) : FutureCallback<SurfaceOutput> {
    override fun onSuccess(result: SurfaceOutput?) {
        try {
            (node.primary as SurfaceProcessorInternal).onOutputSurface(result!!)
        } catch (e: ProcessingException) {
            Logger.e("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
        }
    }

    override fun onFailure(t: Throwable) {
        Logger.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
    }
}

/** Passes a finished future's value, or its failure, to the callback. */
class CallbackRunnable<V>(private val future: ListenableFuture<V>, private val kind: Int, private val callback: FutureCallback<in V>) : Runnable {
    override fun run() {
        val value = try {
            future.get()
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: java.lang.Error) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

/** Links the output again when its edge is invalidated. */
class OutputCloseListener(
    private val node: AdvertRepository,
    private val source: SurfaceEdge,
    private val entry: Map.Entry<OutConfig, SurfaceEdge>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        node.linkOutput(source, entry)
    }
}

/** Closes the node's output edges once it is released. */
class NodeTask(private val kind: Int, private val node: AdvertRepository) : Runnable {
    override fun run() {
        val outputs = node.tertiary as? SurfaceProcessorNode.Out ?: return
        for (edge in outputs.values) {
            edge.close()
        }
    }
}
