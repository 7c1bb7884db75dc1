/*
 * Holds the properties of a graphics layer and records in a bitmask which of them changed. Each
 * setter writes its field only when the new value differs, then ORs its own bit into dirtyFlags,
 * so a reader can tell which properties need reapplying. The reads a and l are forwarded to
 * delegate.
 */
package unnamed

class GraphicsLayerState : qb0 {
    @JvmField var dirtyFlags = 0
    @JvmField var scaleX = 0f
    @JvmField var scaleY = 0f
    @JvmField var alpha = 0f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 0f
    @JvmField var transformOrigin = 0L
    @JvmField var clip = false
    @JvmField var shape: K12? = null
    @JvmField var compositingStrategy = 0
    @JvmField var layerId: Long = 0

    /**
     * Throws NullPointerException if delegate has not been assigned; l behaves the same way.
     */
    override fun a(): Float {
        return delegate!!.a()
    }

    override fun l(): Float {
        return delegate!!.l()
    }

    fun setAlpha(value: Float) {
        if (alpha != value) {
            dirtyFlags = dirtyFlags or 0x4
            alpha = value
        }
    }

    fun setAmbientShadowColor(value: Long) {
        // Color values are compared through FR.c rather than plain inequality before bit 0x40 is
        // set.
        if (!FR.c(ambientShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x40
            ambientShadowColor = value
        }
    }

    fun setScaleX(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or 0x1
            scaleX = value
        }
    }

    fun setScaleY(value: Float) {
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or 0x2
            scaleY = value
        }
    }

    fun setTranslationY(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or 0x10
            translationY = value
        }
    }

    fun setShape(value: K12?) {
        if (shape != value) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (!FR.c(spotShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x80
            spotShadowColor = value
        }
    }

    fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or 0x20
            shadowElevation = value
        }
    }

    @JvmField var delegate: qb0? = null
}
