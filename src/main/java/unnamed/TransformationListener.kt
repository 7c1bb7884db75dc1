package unnamed

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.util.OutConfig

/**
 * Passes the camera's rotation on to each output, less the output's own rotation (negated for a
 * mirrored output).
 */
class TransformationListener(val kind: Int, private val outputs: Map<OutConfig, SurfaceEdge>) :
    SurfaceRequest.TransformationInfoListener {

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        for ((config, edge) in outputs) {
            var rotation = info.rotationDegrees - config.rotationDegrees
            if (config.isMirroring) {
                rotation = -rotation
            }
            edge.updateTransformation(TransformUtils.within360(rotation), -1)
        }
    }
}
