package unnamed

import androidx.camera.core.impl.SessionConfig

/**
 * On a session error the metering-repeating calculator rebuilds its session config and tells its
 * reset callback, if it has one.
 */
class RepeatingErrorListener(private val owner: PriceCalculator) : SessionConfig.ErrorListener {
    override fun onError(sessionConfig: SessionConfig, error: SessionConfig.SessionError) {
        owner.secondary = owner.createRepeatingConfig()
        (owner.instance as SurfaceResetCallback?)?.onSurfaceReset()
    }
}
