package unnamed

import android.graphics.SurfaceTexture

/** The callback of a texture view host: [owner] keeps the texture waiting to be released. */
class TextureCallback(val owner: Host) {
    interface Host {
        var pendingTexture: SurfaceTexture?
    }
}
