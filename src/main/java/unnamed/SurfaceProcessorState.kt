package unnamed

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** The GL side of a camera surface processor: its input texture and the thread it must run on. */
abstract class GlRendererState {
    @JvmField var textureName = 0
    @JvmField val outputSurfaces: MutableMap<Surface, Any?> = LinkedHashMap()

    abstract fun checkInitializedOrThrow(initialized: Boolean)

    abstract fun checkGlThreadOrThrow()
}

/**
 * A camera surface processor's bookkeeping: how many input surfaces it has handed out, its
 * renderer, and the executor and handler of its GL thread; it is told of each new input frame.
 */
abstract class SurfaceProcessorState(
    @JvmField val renderer: GlRendererState,
    @JvmField val glExecutor: Executor,
    @JvmField val glHandler: Handler,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var inputSurfaceCount = 0
    @JvmField val outputs: MutableMap<SurfaceOutput, Surface> = LinkedHashMap()
}

/** Closes an output surface the camera is done with and takes it off the processor and renderer. */
class SurfaceOutputCloseListener(
    private val processor: SurfaceProcessorState,
    private val output: SurfaceOutput,
) : Consumer<SurfaceOutput.Event> {
    override fun accept(event: SurfaceOutput.Event) {
        output.close()
        val removed = processor.outputs.remove(output)
        if (removed != null) {
            processor.renderer.outputSurfaces.remove(removed)
        }
    }
}

/** Releases an input surface and its texture once the camera is done with it. */
class SurfaceReleaseCallback(
    private val processor: SurfaceProcessorState,
    private val texture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.inputSurfaceCount--
    }
}
