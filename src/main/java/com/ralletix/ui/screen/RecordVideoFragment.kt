/*
 * Records video with CameraX into files in the app's cache, and gives the user flip,
 * record/pause/resume and stop controls. The init job fills the cameras list once the screen has
 * started. startRecording waits for that job, then binds a Recorder and a preview for the selected
 * camera to the view lifecycle. record and stopRecording choose their action from activeRecording
 * and recordingState. onViewCreated leaves every button disabled until the first startRecording
 * call enables them.
 */
package com.ralletix.ui.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.MaterialButton

import javax.inject.Inject

import kotlinx.coroutines.launch

import androidx.camera.video.Recording as ActiveRecording
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.CameraCapability
import androidx.camera.core.Preview as CameraPreview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.CameraSelector
import unnamed.DeviceUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.SoftwareKeyboardControllerCompat as KeyboardController
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.core.content.ContextCompat
import java.io.File
import unnamed.RecordingStatsUpdater
import androidx.camera.video.QualitySelector
import unnamed.RecordVideoBinding
import unnamed.RecordVideoPermissions
import androidx.camera.video.Recorder
import androidx.camera.video.VideoRecordEvent as RecordingEvent
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.VideoRecordEvent.Finalize as RecordingFinalizedEvent
import unnamed.SystemBarsHelper as SystemBarUtils
import androidx.camera.video.VideoCapture
import androidx.core.view.WindowCompat
import unnamed.applySystemBarInsets
import androidx.concurrent.futures.await
import unnamed.hide
import unnamed.selectQualities
import unnamed.show

class RecordVideoFragment : BaseBindingFragment<RecordVideoBinding>() {

    @Inject
    internal lateinit var recordVideoPermissions: RecordVideoPermissions

    // Camera
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Null means no recording has been started, or stopRecording has cleared it; in either case
     * record starts a new one.
     */
    private var activeRecording: ActiveRecording? = null
    /**
     * Only ever increases, when the camera is flipped, and is always read modulo cameras.size.
     * With two cameras, a value of 3 selects index 1.
     */
    var selectedCameraIndex = 0
    /**
     * record and stopRecording compare this against Pause and Finalize to decide what to do next.
     */
    lateinit var recordingState: RecordingEvent
    private val cameras = arrayListOf<CameraCapability>()
    private val cameraSelectorLazy = lazy {
        CameraSelector.Builder()
            .build()
    }

    /** Lists the cameras and their video qualities once the screen has started, for [startRecording]. */
    private var initJob = lifecycleScope.launch {
        cameras.clear()
        // Suspends until the fragment's lifecycle reaches STARTED, so the cameras list is filled
        // only after that point.
        withStarted {}
        selectQualities(cameras)
    }

    /**
     * Binds the preview and the video capture to the selected camera, or finishes the screen
     * when no camera is available. On failure the controls are reset and the first camera is selected again.
     */
    suspend fun startRecording() {
        // Makes sure the cameras list is filled before it is indexed; once the job has completed,
        // this returns at once.
        initJob.join()
        // An empty list would make the modulo below divide by zero, so the screen is closed
        // instead.
        if (cameras.isEmpty()) {
            requireActivity().finish()
            return
        }

        try {
            // Uses only the first entry of the camera's qualitySelector list; a failed cast is
            // caught by the handler below.
            val qualitySelector = QualitySelector.from(cameras[selectedCameraIndex % cameras.size].qualitySelector[0] as Quality)

            val recorder = Recorder.Builder()
                .setQualitySelector(qualitySelector)
                .build()
            videoCapture = VideoCapture.withOutput(recorder)

            val cameraSelector = cameras[selectedCameraIndex % cameras.size].cameraSelector

            val preview = CameraPreview.Builder()
                .build()
                .apply {
                    setSurfaceProvider(binding!!.previewView.surfaceProvider)
                }

            val cameraProvider = ProcessCameraProvider.getInstance(requireContext())
            val processCameraProvider = cameraProvider.await()
            // Clears whatever was bound before, so that after a flip only the newly selected
            // camera stays bound.
            processCameraProvider.unbindAll()

            // Binding to the view lifecycle lets CameraX stop the camera when the fragment's view
            // is destroyed.
            processCameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                videoCapture,
                preview
            )

        } catch (e: Exception) {
            // Any failure is swallowed. The controls go back to their idle layout and the first
            // camera is selected for the next attempt.
            setButtonsEnabled(true)
            binding!!.btnRecord.setIconResource(R.drawable.ic_record)
            binding!!.btnStopRecording.hide()
            binding!!.btnFlipCamera.show()
            binding!!.txtTime.hide()
            selectedCameraIndex = 0
        }
        // Runs after both success and failure. setButtonsEnabled still keeps flip disabled when
        // there are fewer than two cameras.
        setButtonsEnabled(true)
    }

    /**
     * Starts a recording into a new file of the app's cache, or pauses or resumes the one running;
     * its events update the controls and, once it is finalized, open the video viewer.
     */
    fun record() {
        val recording = activeRecording
        // A new recording starts when none exists or the last one has finalized. Each file is
        // named after the current time in milliseconds, so successive recordings do not overwrite
        // each other.
        if (recording == null || recordingState is RecordingFinalizedEvent) {
            val file = File(requireContext().cacheDir, "video_${System.currentTimeMillis()}.mp4")
            // This method disables the buttons while the recording starts and never re-enables
            // them itself.
            setButtonsEnabled(false)
            // Every event of the recording is handed, on the main thread, to a new
            // RecordingStatsUpdater together with this fragment.
            activeRecording = videoCapture.output
                .prepareRecording(requireContext(), FileOutputOptions.Builder(file).build())
                .withAudioEnabled()
                .start(ContextCompat.getMainExecutor(requireContext())) { RecordingStatsUpdater(it, this).update() }
        } else if (recordingState is VideoRecordEvent.Pause) {
            // Any state other than Pause, such as Start or Status, leads to the pause branch.
            recording.resume()
        } else {
            recording.pause()
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        val buttons = arrayOf<MaterialButton>(
            binding!!.btnFlipCamera,
            binding!!.btnRecord,
            binding!!.btnStopRecording
        )
        buttons.forEach {
            it.isEnabled = enabled
        }

        // Flipping needs at least two cameras
        if (cameras.size <= 1) {
            binding!!.btnFlipCamera.isEnabled = false
        }
    }

    /**
     * Hides the stop button and closes the active recording unless the recording has already finalized.
     */
    fun stopRecording() {
        binding!!.btnStopRecording.hide()
        val recording = activeRecording
        // A finalized recording is not closed again; record still starts a new one because it
        // checks for the Finalize state.
        if (recording != null && recordingState !is RecordingFinalizedEvent) {
            recording.close()
            activeRecording = null
            binding!!.btnRecord.setIconResource(R.drawable.ic_record)
        }
    }

    // region ------------------------------------------------- Lifecycle ---------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager adds it.
        val binding = RecordVideoBinding.inflate(inflater, container, false)
        return bindRoot(binding)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Without permissions the activity finishes before any listener is set or any camera is
        // bound.
        if (!recordVideoPermissions.hasPermissions()) {
            requireActivity().finish()
            return
        }

        with(binding!!.btnFlipCamera) {
            setOnClickListener {
                // Advancing the index and rebinding switches to the next camera; the modulo in
                // startRecording wraps back to the first one.
                selectedCameraIndex++
                launchCoroutine { startRecording() }
            }
            // Every button starts disabled; the setButtonsEnabled(true) call at the end of
            // startRecording enables them.
            isEnabled = false
        }

        with(binding!!.btnRecord) {
            setOnClickListener {
                record()
            }
            isEnabled = false
        }

        with(binding!!.btnStopRecording) {
            setOnClickListener {
                stopRecording()
            }
            hide()
            isEnabled = false
        }

        binding!!.btnFlipCamera.applySystemBarInsets()
        binding!!.btnRecord.applySystemBarInsets()
        binding!!.btnStopRecording.applySystemBarInsets()

        val brandColor = getColor(R.color.swamp)
        // An alpha of 50 out of 255 gives roughly 20% opacity of the brand color on both system
        // bars.
        val transparentColor = Color.argb(
            50,
            Color.red(brandColor),
            Color.green(brandColor),
            Color.blue(brandColor)
        )

        requireActivity().window?.run {
            // The window draws behind the system bars, which is why the three buttons apply the
            // system bar insets above.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            statusBarColor = transparentColor
            navigationBarColor = transparentColor

            if (DeviceUtils.isAndroidQOrLater()) {
                val keyboardController = KeyboardController(decorView)

                val controller: WindowInsetsControllerCompat = if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsControllerCompat(this, decorView)
                } else {
                    WindowInsetsControllerCompat(this, decorView)
                }

                controller.setAppearanceLightStatusBars(false)
                @Suppress("DEPRECATION")
                navigationBarDividerColor =
                    Color.TRANSPARENT

                SystemBarUtils.finishWindowSetup(this)
            }
        }

        activity?.window?.setBackgroundDrawable(ColorDrawable(brandColor))

        // First camera bind; later binds happen only through the flip button.
        launchCoroutine { startRecording() }

    }

    // endregion

}
