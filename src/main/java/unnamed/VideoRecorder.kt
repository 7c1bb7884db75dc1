package unnamed

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.net.Uri
import java.io.File

/**
 * Records video with the device camera for the older camera screen: opens the camera facing the
 * given way onto a preview surface, and records into a file of the app's cache.
 */
@Suppress("DEPRECATION")
class VideoRecorder {
    @JvmField var camera: Camera? = null
    @JvmField var mediaRecorder: MediaRecorder? = null
    @JvmField var outputUri: Uri? = null
    @JvmField var cameraOpen = false
    @JvmField var recording = false

    private var cameraId = 0
    private var outputDir: File? = null

    /** [facing] is a Camera.CameraInfo facing; the first camera is used when none faces that way. */
    fun openCamera(activity: Activity, surface: SurfaceTexture?, facing: Int) {
        val info = Camera.CameraInfo()
        cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: 0
        outputDir = activity.cacheDir
        val opened = Camera.open(cameraId)
        opened.setPreviewTexture(surface)
        opened.startPreview()
        camera = opened
        cameraOpen = true
    }

    /** Readies the recorder on the unlocked camera; recording stops by itself after three minutes. */
    fun prepareRecorder(listener: MediaRecorder.OnInfoListener) {
        val file = File(outputDir, "video_" + System.currentTimeMillis() + ".mp4")
        val recorder = MediaRecorder()
        recorder.setCamera(camera)
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH))
        recorder.setOutputFile(file.absolutePath)
        recorder.setMaxDuration(MAX_DURATION_MS)
        recorder.setOnInfoListener(listener)
        recorder.prepare()
        mediaRecorder = recorder
        outputUri = Uri.fromFile(file)
    }

    fun stopRecording() {
        mediaRecorder?.let {
            // stop() throws when nothing was recorded yet; the file is then left empty.
            try {
                it.stop()
            } catch (e: RuntimeException) {
            }
            it.reset()
            it.release()
        }
        mediaRecorder = null
        recording = false
        camera?.lock()
    }

    fun stopPreview() {
        camera?.stopPreview()
    }

    fun releaseCamera() {
        camera?.release()
        camera = null
        cameraOpen = false
    }

    private companion object {
        const val MAX_DURATION_MS = 180_000
    }
}
