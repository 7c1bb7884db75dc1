package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

/** Releases a surface and the texture behind it. [kind] is the caller's task number. */
class LastViewedAdvertDao3(private val surface: Surface, private val kind: Int, private val texture: SurfaceTexture) : Runnable {
    override fun run() {
        surface.release()
        texture.release()
    }
}
