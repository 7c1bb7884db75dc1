/*
 * Suspending extension on the video-recording fragment that probes the default back and front
 * cameras. It waits for the camera provider, unbinds every use case, then binds each present
 * camera to the fragment's view lifecycle in turn. For each one it appends a CameraCapability
 * listing which of full HD and HD it supports for SDR video.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.DynamicRange
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality as VideoQuality
import androidx.camera.video.Recorder
import androidx.concurrent.futures.await
import com.ralletix.ui.screen.RecordVideoFragment

internal suspend fun RecordVideoFragment.selectQualities(cameras: MutableList<CameraCapability>) {
    val providerFuture = ProcessCameraProvider.getInstance(requireContext())
    val provider = providerFuture.await()

    // Clears earlier bindings so each probe below starts from an unbound provider.
    provider.unbindAll()

    for (selector in listOf(CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA)) {
        try {
            if (!provider.hasCamera(selector)) {
                // No camera matches this selector
                continue
            }
            val camera = provider.bindToLifecycle(viewLifecycleOwner, selector)
            val wantedQualities = listOf(VideoQuality.FHD, VideoQuality.HD)
            val cameraInfo = camera.cameraInfo
            val supportedQualities = Recorder.getVideoCapabilities(cameraInfo)
                    .getSupportedQualities(DynamicRange.SDR)
            // Keeps the order of supportedQualities. A camera with neither quality still gets an
            // entry, with an empty list.
            val qualities = supportedQualities.filter { wantedQualities.contains(it) }
            cameras.add(CameraCapability(selector, qualities.toMutableList()))
        } catch (e: Exception) {
            // Cameras that fail to bind are skipped
        }
    }
}
